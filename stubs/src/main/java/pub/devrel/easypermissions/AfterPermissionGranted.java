// Stand-in for the EasyPermissions library (pub.devrel:easypermissions, not served for the support
// library by any registry): marks a no-argument method to run once every permission of a request
// code has been granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    /** The request code whose full grant runs the annotated method. */
    int value();
}
