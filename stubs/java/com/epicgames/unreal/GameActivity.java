// Stand-in for Unreal Engine's GameActivity (the engine is not part of this project): its reward
// results are recorded for whoever reads them.
package com.epicgames.unreal;

public class GameActivity {

    public static int successCount;
    public static int errorCount;

    public static void nativeSuccess() {
        successCount++;
    }

    public static void nativeError() {
        errorCount++;
    }
}
