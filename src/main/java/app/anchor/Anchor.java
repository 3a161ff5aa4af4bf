/*
 * Enum of three anchor kinds, each carrying a fixed integer value from 1 to 3.
 */
package app.anchor;

public enum
Anchor {
    point(1),

    barrier(2),

    h5(3);

    public final Integer value;

    Anchor(int value) {
        this.value = value;
    }
}
