package app.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

import l.m.b.d;

/**
 * Text holder that calls notifyChange() only when the stored reference changes. The value may be null until
 * text is first set.
 */
public final class ObservableText extends BaseObservable implements Serializable {
    /**
     * setText accepts any Object, but getText and getTrimmedText cast it, so anything other than a
     * String or null fails there with ClassCastException.
     */
    public Object value;

    public ObservableText(String text) {
        // value starts as null, so any non-null text is stored and notifyChange() runs; null leaves it unset
        // with no call.
        if (text != this.value) {
            this.value = text;
            notifyChange();
        }
    }

    /**
     * Returns "" for null or empty values, never null.
     */
    public String getText() {
        return !TextUtils.isEmpty((CharSequence) this.value) ? (String) this.value : "";
    }

    public void setText(Object value) {
        // Compares references, not contents: an equal but distinct String still counts as a change
        // and calls notifyChange().
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }

    /**
     * Drops leading and trailing chars that match the test against 32, and returns "" for null,
     * empty, or all-matching values.
     */
    public final String getTrimmedText() {
        boolean isEmpty = TextUtils.isEmpty((CharSequence) this.value);
        String result = "";
        if (!isEmpty) {
            Object current = this.value;
            d.c(current);
            d.d(current, "super.get()!!");
            CharSequence text = (String) current;
            int startIndex = 0;
            // endIndex is inclusive, hence the +1 in subSequence.
            int endIndex = text.length() - 1;
            boolean startFound = false;

            // Phase one moves startIndex forward; after the first non-matching char, the same loop
            // moves endIndex back. If every char matches, startIndex passes endIndex and the slice
            // is empty.
            while (startIndex <= endIndex) {
                int index = !startFound ? startIndex : endIndex;
                boolean match = d.g(text.charAt(index), 32) <= 0;
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                    continue;
                }

                if (!match) {
                    break;
                }

                --endIndex;
            }

            // The second scan repeats the first on the current value, so both slices use the same
            // bounds.
            if (!TextUtils.isEmpty(text.subSequence(startIndex, endIndex + 1).toString())) {
                Object currentAgain = this.value;
                d.c(currentAgain);
                d.d(currentAgain, "super.get()!!");
                CharSequence trimmed = (String) currentAgain;
                int start = 0;
                int end = trimmed.length() - 1;
                boolean found = false;

                while (start <= end) {
                    int index = !found ? start : end;
                    boolean match = d.g(trimmed.charAt(index), 32) <= 0;
                    if (!found) {
                        if (!match) {
                            found = true;
                        } else {
                            ++start;
                        }
                        continue;
                    }

                    if (!match) {
                        break;
                    }

                    --end;
                }

                return trimmed.subSequence(start, end + 1).toString();
            }
        }

        return result;
    }
}
