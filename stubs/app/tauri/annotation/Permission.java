// Stand-in for the Tauri 2 Android runtime's @Permission annotation: Android permissions under an alias.
package app.tauri.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {
    /**
     * Neither member has a default in this stub; in Tauri both default to empty.
     */
    String[] strings();

    String alias();
}
