/*
 * Wraps a string identifier as a value type: equality and hash follow the string, and parceling
 * writes only that string, which ParcelCreator with class id 0 reads back.
 */
package alt.foss.brunothg.tacl.misc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ID implements Parcelable {

    public static final Parcelable.Creator<ID> CREATOR = new ParcelCreator((byte) 0);

    public final String value;

    public ID(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // If the value field is null, equals and hashCode throw NullPointerException, because both
        // call into the string.
        if (other instanceof ID) {
            String otherValue = ((ID) other).value;
            return this.value.equals(otherValue);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return valueToString(this.value);
    }

    /**
     * Builds text such as "ID(value=abc)" for the value abc.
     */
    public static String valueToString(String value) {
        return "ID(value=" + value + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }
}
