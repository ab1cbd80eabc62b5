/*
 * Decodes many parcel types through one creator class, where the type index fixed at construction
 * picks both the array class in newArray and the decoding branch in createFromParcel. Most
 * branches follow one safe-parcel loop: readHeader gives an end offset, then field headers are
 * read until that offset, dispatched on the field id in their low 16 bits, with unknown ids passed
 * to skipField. Other branches read plain parcel values in a fixed order or hand the parcel to a
 * constructor that reads it. Any index outside 0 to 14 falls back to FallbackParcel.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;

import java.util.ArrayList;

import bundles.BundleHolder;
import fallback.FallbackParcel;
import intents.BaseIntentHolder;
import intents.IntentHolder;
import playback.PlaybackParcel;
import safeparcel.SafeParcelReader;
import streams.StreamParcel;
import wearableapi.ThreeListParcel;
import wearableapi.UriBundleParcel;
import wearableapi.UriCountParcel;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set once, so every call on one instance takes the same branch.
     */
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object[] newArray(int size) {
        // The index must line up with the branches of createFromParcel; for example an instance
        // made with 2 returns Asset arrays and decodes Asset objects.
        switch (type) {
            case 0:
                return new PairFlags[size];
            case 1:
                return new AppTheme[size];
            case 2:
                return new Asset[size];
            case 3:
                return new ConnectionConfiguration[size];
            case 4:
                return new ThreeListParcel[size];
            case 5:
                return new UriCountParcel[size];
            case 6:
                return new UriBundleParcel[size];
            case 7:
                return new PlaybackParcel[size];
            case 8:
                return new com.google.android.material.datepicker.c_2[size];
            case 9:
                return new com.google.android.material.datepicker.d_2[size];
            case 10:
                return new com.google.android.material.datepicker.o_2[size];
            case 11:
                return new com.google.android.material.timepicker.g_2[size];
            case 12:
                return new BaseIntentHolder[size];
            case 13:
                return new BundleHolder[size];
            case 14:
                return new StreamParcel[size];
            // Negative indexes and anything above 14 land here, matching the fallback in
            // createFromParcel.
            default:
                return new FallbackParcel[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // readHeader returns the offset where this object's data ends; the loop never
                // reads past it, and fields with ids this branch doesn't know go to skipField
                // rather than being misread.
                int end = SafeParcelReader.readHeader(parcel);
                boolean flag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header, which hold the field id;
                    // a header of 0x00040001, for example, gives field 1.
                    char field = (char) header;
                    // Field 1 is the int and field 2 the boolean, the same order the constructor
                    // takes them in.
                    if (field == 1) {
                        value = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                // ensureAtEnd receives the end offset, and the object is built only after it
                // returns.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Absent fields keep their defaults, so a body with no fields yields PairFlags(0,
                // false).
                return new PairFlags(value, flag);
            }
            case 1: {
                int end = SafeParcelReader.readHeader(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        second = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        third = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        fourth = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields 1 to 4 map straight to the four constructor arguments; any missing one
                // stays 0.
                return new AppTheme(first, second, third, fourth);
            }
            case 2: {
                int end = SafeParcelReader.readHeader(parcel);
                byte[] bytes = null;
                String text = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                Uri uri = null;
                // A field with id 1 goes to skipField, and each of the four values stays null when
                // its field is absent; the constructor receives them in id order 2 to 5.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 3) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        // The file descriptor and the Uri are nested parcelables, each read
                        // through its own platform CREATOR.
                        parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (field != 5) {
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Asset(bytes, text, parcelFileDescriptor, uri);
            }
            case 3: {
                int end = SafeParcelReader.readHeader(parcel);
                String string2 = null;
                String string3 = null;
                int int4 = 0;
                int int5 = 0;
                boolean flag6 = false;
                boolean flag7 = false;
                String string8 = null;
                boolean flag9 = false;
                String string10 = null;
                String string11 = null;
                int int12 = 0;
                ArrayList list13 = null;
                boolean flag14 = false;
                // Field 15 is the only one whose default is true, so a parcel without it yields
                // true there, while every other absent boolean yields false.
                boolean flag15 = true;
                ThreeListParcel lists16 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 through 16 each fill one local; id 1 and anything above 16 go to
                    // skipField.
                    switch ((char) header) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            int4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            int5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            flag6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            flag7 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            string8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            flag9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            string10 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 11:
                            string11 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            int12 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            list13 = SafeParcelReader.createList(parcel, header);
                            break;
                        case 14:
                            flag14 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            flag15 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            lists16 = (ThreeListParcel) SafeParcelReader.createParcelable(parcel, header, ThreeListParcel.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The locals are passed in id order, so argument k (counting from 1) carries field
                // k + 1, and the fifteenth, lists16, is field 16.
                return new ConnectionConfiguration(string2, string3, int4, int5, flag6, flag7, string8, flag9, string10, string11, int12, list13, flag14, flag15, lists16);
            }
            case 4: {
                int end = SafeParcelReader.readHeader(parcel);
                ArrayList entries = null;
                ArrayList firstList = null;
                ArrayList secondList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is a typed list decoded element by element with the creator of
                        // UriCountParcel, while fields 2 and 3 are read as plain lists.
                        entries = SafeParcelReader.createTypedList(parcel, header, UriCountParcel.CREATOR);
                    } else if (field == 2) {
                        firstList = SafeParcelReader.createList(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        secondList = SafeParcelReader.createList(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ThreeListParcel(entries, firstList, secondList);
            }
            case 5: {
                int end = SafeParcelReader.readHeader(parcel);
                int count = 0;
                Uri uri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is the Uri and field 2 the count; the constructor takes them in
                        // that order, and a missing count leaves 0.
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        count = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UriCountParcel(uri, count);
            }
            case 6: {
                int end = SafeParcelReader.readHeader(parcel);
                byte[] bytes = null;
                Bundle bundle = null;
                Uri uri = null;
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 2, 4, 5 and 6 are read while id 3 goes to skipField; the constructor
                    // order uri, bundle, bytes, value follows those ids.
                    if (field == 2) {
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field == 4) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else if (field == 5) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 6) {
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        // Read as a long, and left at 0 when field 6 is absent.
                        value = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UriBundleParcel(uri, bundle, bytes, value);
            }
            case 7:
                // This branch, cases 11 and 14 and the default hand the whole parcel to a
                // constructor, which then owns the read order.
                return new PlaybackParcel(parcel);
            case 8: {
                // No header or field ids here: plain Parcel reads have to come in exactly the
                // written order, three parcelables, the validator, then an int.
                Parcelable first = parcel.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                Parcelable second = parcel.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                Parcelable third = parcel.readParcelable(com.google.android.material.datepicker.o_2.class.getClassLoader());
                Parcelable validator = parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int value = parcel.readInt();
                // The third parcelable read is passed fourth and the validator third, so read
                // order and argument order differ here.
                return new com.google.android.material.datepicker.c_2((com.google.android.material.datepicker.o_2) first, (com.google.android.material.datepicker.o_2) second, (com.google.android.material.datepicker.b_2) validator, (com.google.android.material.datepicker.o_2) third, value);
            }
            case 9:
                // A single long is the whole body.
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 10:
                // Java evaluates arguments left to right, so the first int in the parcel becomes
                // the first argument.
                return com.google.android.material.datepicker.o_2.a(parcel.readInt(), parcel.readInt());
            case 11:
                return new com.google.android.material.timepicker.g_2(parcel);
            case 12: {
                // The PendingIntent is read with the class loader of BaseIntentHolder before the
                // int flag; swapping these reads would misalign the parcel.
                Parcelable intent = parcel.readParcelable(BaseIntentHolder.class.getClassLoader());
                int flag;
                // Any nonzero int counts as true, so a stored 2 decodes the same as 1.
                if (parcel.readInt() != 0) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                // A null parcelable passes through the cast as null.
                return new IntentHolder((PendingIntent) intent, flag != 0);
            }
            case 13: {
                int end = SafeParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is kept; every other id, including 1, goes to skipField, and a
                    // missing field 2 leaves the bundle null.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 14:
                return new StreamParcel(parcel);
            default:
                return new FallbackParcel(parcel);
        }
    }
}
