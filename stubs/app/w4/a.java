// Stand-in for DialogPlus under its other obfuscated name (w4.a): what a click listener is handed,
// with only the member the code calls. DialogPlus is it.
package w4;

public interface a {
    /** Dismisses the dialog. */
    void l();
}
