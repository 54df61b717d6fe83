/*
 * Holds a static extension-registration entry point; it cannot be instantiated.
 */
package app.envelope;

public final class ExtensionRegistries {
    private ExtensionRegistries() {
    }

    public static void registerAllExtensions (
            md.v_2 extensionRegistryLite) {
    }
}
