// Stand-in for the Realm database library (io.realm:realm-android-library; its native core runs on Android devices only).
package io.realm;

/**
 * Base class of the stored model classes. Model classes keep their values in plain fields and
 * reach them through their realmGet$/realmSet$ accessors, as Realm's bytecode transformer leaves
 * them; here every object stays unmanaged.
 */
public abstract class RealmObject {

    public RealmObject() {
    }
}
