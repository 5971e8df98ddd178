/*
 * Plain int mode codes from 0 to 4; nothing limits a variable to these values.
 */
package com.soldavex.android.util;

public class ActionMode {
    public static final int DEFAULT_MODE = 0;
    public static final int EDIT_MODE = 1;
    public static final int DELETE_MODE = 2;
    public static final int SUBMIT_MODE = 3;
    public static final int EMAIL_MODE = 4;
    
}
