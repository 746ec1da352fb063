/*
 * Lists the crash categories, each paired with its lowercase wire string in value.
 */
package api;

public enum CrashType {
    Exception("exception"),
    Anr("anr"),
    Native("native"),
    LowMemory("low_memory");
    

    public final String value;

    CrashType(String str) {
        this.value = str;
    }
}
