// Stand-in for AndroidX activity's ActivityResultLauncher.
package e;

public interface ActivityResultLauncher {
    /**
     * This stub has only launch; AndroidX's launcher also offers unregister and a launch that
     * takes options.
     */
    void launch(Object input);
}
