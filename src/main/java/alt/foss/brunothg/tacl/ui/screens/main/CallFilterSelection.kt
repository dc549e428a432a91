/*
 * A sealed selection for the filter detail pane, made Parcelable so it can be saved. Edit writes
 * its id through the id's own writeToParcel, while New and None each write a single int. Each type
 * exposes a static CREATOR built by ParcelCreator with its own argument.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.misc.ID
import alt.foss.brunothg.tacl.misc.ParcelCreator

import android.os.Parcel
import android.os.Parcelable

/**
 * What the filters tab's detail pane shows: an existing filter, a new one, or nothing.
 */
sealed interface CallFilterSelection : Parcelable {
    /**
     * 0 declares that no file descriptors are written.
     */
    override fun describeContents() = 0

    data class Edit(val id: ID) : CallFilterSelection {
        override fun writeToParcel(dest: Parcel, flags: Int) = id.writeToParcel(dest, flags)

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR = ParcelCreator(1) as Parcelable.Creator<Edit>
        }
    }

    data object New : CallFilterSelection {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(2) as Parcelable.Creator<New>
    }

    data object None : CallFilterSelection {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(3) as Parcelable.Creator<None>
    }
}
