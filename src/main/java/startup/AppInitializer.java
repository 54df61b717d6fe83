/*
 * Contract for one start-up step that receives the Application to set up.
 */
package startup;

import android.app.Application;

public interface AppInitializer {
    void initialize(Application application);
}
