// Stand-in for NCalendar's background source (not served), under the short name callers use.
package v5;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

/** Gives the drawable drawn behind a calendar's grid. */
public interface b_2 {
    /**
     * The background for the month holding date, for a grid of the given width and height in
     * pixels.
     */
    Drawable a(LocalDate date, int width, int height);
}
