/*
 * A single Parcelable.Creator serves several types and picks one by the class id fixed at
 * construction. Ids 0 to 6 map to ID, the three CallFilterSelection variants, ActivityResult,
 * IntentSenderRequest and PagingPlaceholderKey, and any other id falls back to ParcelImpl.
 * createFromParcel and newArray use the same numbering, so a new type needs a case in both
 * switches.
 */
package alt.foss.brunothg.tacl.misc;

import alt.foss.brunothg.tacl.ui.screens.main.CallFilterSelection;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.paging.compose.PagingPlaceholderKey;
import androidx.versionedparcelable.ParcelImpl;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the type for both methods, and ID.CREATOR uses 0.
     */
    public final byte classId;

    public ParcelCreator(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0:
                String idValue = parcel.readString();
                return new ID(idValue);
            case 1:
                // An Edit's parcel holds only its ID, read through the id-0 creator, so the parcel
                // carries just the ID's string.
                ID editValue = ID.CREATOR.createFromParcel(parcel);
                return new CallFilterSelection.Edit(editValue);
            case 2:
                // The int is read and dropped so the parcel position stays in step, and the
                // singleton is returned whatever its value.
                parcel.readInt();
                return CallFilterSelection.New.INSTANCE;
            case 3:
                parcel.readInt();
                return CallFilterSelection.None.INSTANCE;
            case 4:
                int resultCode = parcel.readInt();
                // A flag int follows the result code: 0 means no Intent, and any other value means
                // an Intent follows.
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(resultCode, data);
            case 5:
                return new IntentSenderRequest(parcel);
            case 6:
                int value = parcel.readInt();
                return new PagingPlaceholderKey(value);
            default:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 0:
                return new ID[size];
            case 1:
                return new CallFilterSelection.Edit[size];
            case 2:
                return new CallFilterSelection.New[size];
            case 3:
                return new CallFilterSelection.None[size];
            case 4:
                return new ActivityResult[size];
            case 5:
                return new IntentSenderRequest[size];
            case 6:
                return new PagingPlaceholderKey[size];
            default:
                return new ParcelImpl[size];
        }
    }
}
