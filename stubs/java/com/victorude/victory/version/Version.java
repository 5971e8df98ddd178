// Stand-in for a version-string library's Version (not served by any registry): dotted numeric
// versions compared part by part, missing parts counting as 0 ("2.7" == "2.7.0" < "2.10").
package com.victorude.victory.version;

public class Version implements Comparable<Version> {

    private final int[] parts;

    public Version(String version) {
        String[] split = version.trim().split("\\.");
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            String digits = split[i].replaceAll("\\D.*$", "");
            parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
    }

    /** Returns -1, 0 or 1 as this version is lower than, equal to or higher than the other. */
    @Override
    public int compareTo(Version other) {
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }
}
