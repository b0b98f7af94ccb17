// Stand-in for the Realm database library (io.realm:realm-android-library; its native core runs on Android devices only).
package io.realm.internal;

/**
 * Implemented by Realm's generated managed copies of model classes. The stand-in makes no managed
 * copies, so no object implements it; model constructors test for it as they do with Realm.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
