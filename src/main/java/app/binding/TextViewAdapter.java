/*
 * Empty final class that fixes TextView as the ImageLoader target type and adds no members of its
 * own.
 */
package app.binding;

import android.widget.TextView;

import image.ImageLoader;

public final class TextViewAdapter implements ImageLoader<TextView> {
}
