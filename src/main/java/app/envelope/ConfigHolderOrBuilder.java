/*
 * Declares read access to a Config, its presence, and an int version.
 */
package app.envelope;

public interface ConfigHolderOrBuilder extends
        md.z0_2 {

    /**
     *
     * @return The config.
     */
  Config getConfig();

    boolean hasConfig();

    int getVersion();

}//interface
