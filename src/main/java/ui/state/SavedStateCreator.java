/*
 * Serves as one Parcelable creator for several saved-state classes, chosen by kind. Kind 0 gives
 * the shared EmptySavedState instance, 1 ScrollSavedState, 2 A_2, 3 ViewSavedState and any other
 * kind PanelSavedState. newArray uses the same mapping, so arrays match the created type.
 */
package ui.state;

import layout.ScrollSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.A_2;

import widgets.PanelSavedState;
import widgets.ViewSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Selects the saved-state type in both newArray and both createFromParcel overloads.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new EmptySavedState[size];
            case 1:
                return new ScrollSavedState[size];
            case 2:
                return new A_2[size];
            case 3:
                return new ViewSavedState[size];
            default:
                return new PanelSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts only a null super state in the parcel; a non-null one throws
                // instead of being dropped.
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                // No fields are read beyond the super state; the single shared instance is
                // returned.
                return EmptySavedState.INSTANCE;
            case 1:
                return new ScrollSavedState(parcel, classLoader);
            case 2:
                return new A_2(parcel, classLoader);
            case 3:
                return new ViewSavedState(parcel, classLoader);
            default:
                return new PanelSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // readParcelable with a null loader falls back to the default class loader.
                if (parcel.readParcelable((ClassLoader) null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return EmptySavedState.INSTANCE;
            case 1:
                return new ScrollSavedState(parcel, (ClassLoader) null);
            case 2:
                return new A_2(parcel, (ClassLoader) null);
            case 3:
                // Without a loader, each constructor receives null in place of the ClassLoader
                // that the other overload passes.
                return new ViewSavedState(parcel, null);
            default:
                return new PanelSavedState(parcel, (ClassLoader) null);
        }
    }
}
