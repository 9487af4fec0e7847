// Stand-in for the SimpleArcLoader library (not served): the callers use only its STYLE enum.
package com.leo.simplearcloader;

public class SimpleArcLoader {

    public enum STYLE {
        COMPLETE_ARC
    }
}
