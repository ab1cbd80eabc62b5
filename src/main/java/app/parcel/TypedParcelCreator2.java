/*
 * Rebuilds one of thirty parcelable value types from an Android Parcel, and the int kind passed to
 * the constructor decides which one. createFromParcel switches on kind and then runs the same loop
 * for every type. It takes an end bound from SafeParcelReader.validateObjectHeader, reads one int
 * header per field, and dispatches on the header's low 16 bits to a typed SafeParcelReader read,
 * handing ids it does not handle to skipUnknownField. It then passes the end to ensureAtEnd and
 * calls the result type's constructor. newArray switches on kind in the same way to allocate an
 * array of that type, so the two switches must stay in step: kinds 0 to 28 each name one type, and
 * every other value falls to ListFlagParcel.
 */
package app.parcel;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.ConnectionConfiguration;

import i6.SafeParcelReader;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and newArray returns
 * Object[], and callers get a typed value only by casting. The only instance state is the final
 * kind field, and neither method writes to it, so repeated calls on one instance always pick the
 * same type.
 */
public final class TypedParcelCreator2 implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int kind;

    /**
     * Reads one object whose fields start at the parcel's current position. Fields may arrive in
     * any order. An absent field keeps the default set before the loop (null, 0 or false). A
     * repeated id overwrites the earlier value, because every case assigns and never accumulates.
     * Nested values such as lists, arrays and single parcelables are built through the CREATOR
     * passed to SafeParcelReader, so their layout lives outside this method.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared int slot used by kinds 0, 1, 5, 6, 7, 10, 12, 15, 21, 24 and 28; the other cases
        // declare their own locals or read no int. Only one case runs per call, so i starts at 0
        // and reaches the constructor as 0 when its field is missing.
        int i = 0;
        // Each case sits in its own braces, so names like end, header and text are scoped to that
        // case and can be reused without clashing. A kind outside 0 to 28, including a negative
        // one, reaches the default block.
        switch (this.kind) {
            // ConnectionConfigArrayParcel layout: id 2 is an int and id 3 is a typed array built
            // with ConnectionConfiguration.CREATOR. Without id 3 the array argument is null.
            case 0: {
                // The returned position bounds this object's fields, and the loop below stops once
                // the parcel reaches it. Every case starts with this call, so the header read is
                // the first thing consumed from the parcel.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ConnectionConfiguration[] configurations = null;
                // One field per pass. Each branch must advance the position past its field, or the
                // loop would read the same header again; the typed reads and skipUnknownField are
                // what move the position.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the int to char keeps only its low 16 bits, so those bits alone
                    // choose the branch. For example, a header of 0x00080003 casts to 3 and takes
                    // the id 3 branch, and the upper half never affects the choice. The same
                    // header is then passed whole to the read, which gets whatever it needs from
                    // it.
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            configurations = (ConnectionConfiguration[]) SafeParcelReader.createTypedArray(parcel, header, ConnectionConfiguration.CREATOR);
                            break;
                        default:
                            // Ids with no branch are passed to skipUnknownField instead of
                            // stopping the loop, so a field this case does not know about leaves
                            // the known fields readable.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Called with the same end the loop used, after the last field and before the
                // constructor. Every case keeps this order, so whatever this call does with the
                // final position happens before any result object exists.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionConfigArrayParcel(i, configurations);
            }
            // ConnectedNodes layout: id 2 is an int and id 3 is a list whose elements
            // NodeParcel.CREATOR builds. The list comes back as a raw ArrayList and is passed on
            // unchecked; it stays null if id 3 is absent.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList nodes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            nodes = SafeParcelReader.createTypedList(parcel, header, NodeParcel.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectedNodes(i, nodes);
            }
            // ConfigParcel layout: id 2 is an int and id 3 is one nested parcelable built by
            // ConfigRef.CREATOR. Kind 18 reads the identical layout into ChannelInfo, so kind is
            // the only thing that separates the two results.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                ConfigRef configRef = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            configRef = (ConfigRef) SafeParcelReader.createParcelable(parcel, header, ConfigRef.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConfigParcel(number, configRef);
            }
            // AssetInfo layout: id 2 is an int and id 3 is a string. The constructor takes the
            // string first, the reverse of the id order. Kinds 7 and 17 read the same two fields
            // with the same argument order into other types.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AssetInfo(text, number);
            }
            // CapabilityEvent layout, numbered from 1 instead of 2: id 1 is an int and id 2 is a
            // list built with BlobHolder.CREATOR. Here id 2 is a list, while in most other cases
            // id 2 is an int.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                ArrayList blobs = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            blobs = SafeParcelReader.createTypedList(parcel, header, BlobHolder.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CapabilityEvent(number, blobs);
            }
            // FileDescriptorParcel layout: id 2 is an int and id 3 is a ParcelFileDescriptor built
            // by the platform's own ParcelFileDescriptor.CREATOR. A missing id 3 leaves the
            // descriptor null.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            descriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FileDescriptorParcel(i, descriptor);
            }
            // AssetEvent layout: id 2 is an int and id 3 is a single NodeParcel read through
            // createParcelable. Kind 1 reads a list of the same type.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                NodeParcel node = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            node = (NodeParcel) SafeParcelReader.createParcelable(parcel, header, NodeParcel.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AssetEvent(i, node);
            }
            // NameValueParcel layout: id 2 is read into the shared i and id 3 is a string. The
            // constructor takes the string before the int, as in kinds 3 and 17.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NameValueParcel(text, i);
            }
            // BytesIntParcel layout: ids 1 and 2 are ints and id 3 is a byte array. The
            // constructor takes the bytes first and then id 1 and id 2 in order; the locals are
            // declared in reverse, but only the id decides which one is set. Kind 21 reads the
            // same layout into BlobParcel.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int second = 0;
                int first = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BytesIntParcel(bytes, first, second);
            }
            // DataChangeEvent layout: id 1 is an int and id 2 is a boolean, passed to the
            // constructor in that order. A missing id 2 yields false.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DataChangeEvent(number, flag);
            }
            // TripleParcel layout: id 1 is a string, id 2 is the shared i and id 3 is a second
            // int. The constructor order is (id 2, id 3, id 1). For example, fields arriving as id
            // 2 = 5, id 1 = "a", id 3 = 7 give TripleParcel(5, 7, "a"). Kinds 27 and 28 nest this
            // type through TripleParcel.CREATOR.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TripleParcel(i, second, text);
            }
            // FilterParcel layout: id 2 is an IBinder, id 3 is an IntentFilter array built with
            // the platform's IntentFilter.CREATOR, and ids 4 and 5 are strings. No int field is
            // read, so the shared i is not used. Argument order follows the ids.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                IBinder binder = null;
                IntentFilter[] filters = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            filters = (IntentFilter[]) SafeParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR);
                            break;
                        case 4:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FilterParcel(binder, filters, firstText, secondText);
            }
            // PayloadParcel layout: id 2 is the shared i, id 3 is a string, id 4 is a byte array
            // and id 5 is a string. The constructor takes (id 2, id 3, id 5, id 4), so the bytes
            // go last even though they sit at id 4.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PayloadParcel(i, firstText, secondText, bytes);
            }
            // DataHolderParcel layout: id 1 is a string and id 2 is a DataHolder from
            // DataHolder.CREATOR, passed in that order.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                DataHolder holder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            holder = (DataHolder) SafeParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DataHolderParcel(text, holder);
            }
            // NodeParcel layout: ids 2 and 3 are strings, id 4 is an int and id 5 is a boolean.
            // The constructor takes (id 2, id 4, id 3, id 5), so the int sits between the two
            // strings. Kinds 1 and 6 read this type as elements or as a nested field through
            // NodeParcel.CREATOR.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                boolean flag = false;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NodeParcel(firstText, number, secondText, flag);
            }
            // ParamParcel layout: id 2 is the shared i and id 3 is one NamedEndpoint built by its
            // CREATOR.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                NamedEndpoint endpoint = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            endpoint = (NamedEndpoint) SafeParcelReader.createParcelable(parcel, header, NamedEndpoint.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParamParcel(i, endpoint);
            }
            // TimedParcel layout: ids 2 and 3 are strings and id 4 is a long. The long is passed
            // first, then id 2 and id 3. The long defaults to 0 when absent. Kind 24 reads lists
            // of this type.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String secondText = null;
                String firstText = null;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TimedParcel(longValue, firstText, secondText);
            }
            // LabelParcel layout matches kinds 3 and 7: id 2 is an int and id 3 is a string, and
            // the string is passed first.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LabelParcel(text, number);
            }
            // ChannelInfo layout is the same as kind 2's ConfigParcel: id 2 is an int and id 3 is
            // a ConfigRef.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                ConfigRef configRef = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            configRef = (ConfigRef) SafeParcelReader.createParcelable(parcel, header, ConfigRef.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ChannelInfo(number, configRef);
            }
            // ClientInfo holds a single int at id 2, and every other id is skipped. Kind 23 reads
            // the same layout into CodeOnly.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ClientInfo(number);
            }
            // TextParcel holds a single string at id 1; an object with no fields yields
            // TextParcel(null).
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TextParcel(text);
            }
            // BlobParcel layout matches kind 8: ids 1 and 2 are ints (id 1 goes to the shared i)
            // and id 3 is a byte array, passed as (bytes, id 1, id 2).
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int second = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BlobParcel(bytes, i, second);
            }
            // PairParcel layout: ids 2 and 3 are ints, passed in id order although the locals are
            // declared the other way round.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int second = 0;
                int first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PairParcel(first, second);
            }
            // CodeOnly reads the same single int at id 2 as kind 19.
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CodeOnly(number);
            }
            // TimedListParcel layout: id 2 is the shared i, id 3 is a long and id 4 is a list of
            // TimedParcel elements built with TimedParcel.CREATOR (kind 16's layout when that
            // CREATOR is this class with kind 16). Arguments follow the id order.
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            items = SafeParcelReader.createTypedList(parcel, header, TimedParcel.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TimedListParcel(i, longValue, items);
            }
            // ByteFieldsParcel layout: ids 2 and 3 are bytes and id 4 is a string, passed in that
            // order.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                byte secondByte = 0;
                // Held as an int although it is filled from readByte; the widening keeps the
                // value, and the (byte) cast at the constructor restores it exactly, so -1 stays
                // -1.
                int firstByte = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstByte = SafeParcelReader.readByte(parcel, header);
                            break;
                        case 3:
                            secondByte = SafeParcelReader.readByte(parcel, header);
                            break;
                        case 4:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ByteFieldsParcel((byte) firstByte, secondByte, text);
            }
            // RecordParcel layout: id 2 is an int, ids 3 to 8 are six strings, ids 9 to 12 are
            // four bytes, and id 13 is a seventh string. The constructor takes them in id order,
            // which places the id 13 string last, after the bytes. Every one of the twelve fields
            // defaults to null or 0 when absent.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                byte firstByte = 0;
                byte secondByte = 0;
                byte thirdByte = 0;
                byte fourthByte = 0;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            sixthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            firstByte = SafeParcelReader.readByte(parcel, header);
                            break;
                        case 10:
                            secondByte = SafeParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            thirdByte = SafeParcelReader.readByte(parcel, header);
                            break;
                        case 12:
                            fourthByte = SafeParcelReader.readByte(parcel, header);
                            break;
                        case 13:
                            seventhText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RecordParcel(number, firstText, secondText, thirdText, fourthText, fifthText, sixthText, firstByte, secondByte, thirdByte, fourthByte, seventhText);
            }
            // ExtendedRecordParcel layout: ids 1, 2, 4 and 5 are strings, id 3 is a nested
            // TripleParcel, id 6 is an optional float and id 7 is a nested ListFlagParcel. The
            // constructor takes (id 1, id 2, id 3, id 4, id 5, id 6, id 7), so the float precedes
            // the list-flag object even though it is declared after it.
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                TripleParcel triple = null;
                String thirdText = null;
                String fourthText = null;
                ListFlagParcel listFlag = null;
                // Boxed so that a missing id 6 can reach the constructor as null, distinct from
                // 0.0f.
                Float floatValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            triple = (TripleParcel) SafeParcelReader.createParcelable(parcel, header, TripleParcel.CREATOR);
                            break;
                        case 4:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            // Optional float: a zero-size field means null.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                // Assigning null here also clears a value set by an earlier id 6,
                                // so when the id repeats, the last occurrence wins even if it is
                                // empty.
                                floatValue = null;
                                break;
                            } else {
                                // The non-zero size and 4 are passed here before the read; the
                                // float itself comes from the next line.
                                SafeParcelReader.K(parcel, size, 4);
                                // Reads one float from the current position and boxes it.
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 7:
                            // Builds the nested object with ListFlagParcel.CREATOR; ListFlagParcel
                            // is also the type this class builds in its default branch.
                            listFlag = (ListFlagParcel) SafeParcelReader.createParcelable(parcel, header, ListFlagParcel.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ExtendedRecordParcel(firstText, secondText, triple, thirdText, fourthText, floatValue, listFlag);
            }
            // GroupParcel layout: id 1 is the shared i, id 2 is a list of ExtendedRecordParcel
            // elements and id 3 is a nested TripleParcel. The constructor takes (id 1, id 2, id
            // 3).
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                TripleParcel triple = null;
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            records = SafeParcelReader.createTypedList(parcel, header, ExtendedRecordParcel.CREATOR);
                            break;
                        case 3:
                            triple = (TripleParcel) SafeParcelReader.createParcelable(parcel, header, TripleParcel.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GroupParcel(i, records, triple);
            }
            // Reached for every kind other than 0 to 28. ListFlagParcel layout: id 1 is a boolean
            // and id 2 is a list of strings. The constructor takes the list first and the flag
            // second.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList strings = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            strings = SafeParcelReader.createStringList(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ListFlagParcel(strings, flag);
            }
        }
    }

    /**
     * Allocates an array of i elements whose component type is the one createFromParcel builds for
     * the same kind. Each branch pairs a kind with the type returned by the matching case above,
     * so adding or renumbering a type means changing both switches.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ConnectionConfigArrayParcel[i];
            case 1:
                return new ConnectedNodes[i];
            case 2:
                return new ConfigParcel[i];
            case 3:
                return new AssetInfo[i];
            case 4:
                return new CapabilityEvent[i];
            case 5:
                return new FileDescriptorParcel[i];
            case 6:
                return new AssetEvent[i];
            case 7:
                return new NameValueParcel[i];
            case 8:
                return new BytesIntParcel[i];
            case 9:
                return new DataChangeEvent[i];
            case 10:
                return new TripleParcel[i];
            case 11:
                return new FilterParcel[i];
            case 12:
                return new PayloadParcel[i];
            case 13:
                return new DataHolderParcel[i];
            case 14:
                return new NodeParcel[i];
            case 15:
                return new ParamParcel[i];
            case 16:
                return new TimedParcel[i];
            case 17:
                return new LabelParcel[i];
            case 18:
                return new ChannelInfo[i];
            case 19:
                return new ClientInfo[i];
            case 20:
                return new TextParcel[i];
            case 21:
                return new BlobParcel[i];
            case 22:
                return new PairParcel[i];
            case 23:
                return new CodeOnly[i];
            case 24:
                return new TimedListParcel[i];
            case 25:
                return new ByteFieldsParcel[i];
            case 26:
                return new RecordParcel[i];
            case 27:
                return new ExtendedRecordParcel[i];
            case 28:
                return new GroupParcel[i];
            // Mirrors the default branch of createFromParcel, so an out-of-range kind yields
            // ListFlagParcel arrays and ListFlagParcel objects together.
            default:
                return new ListFlagParcel[i];
        }
    }

    /**
     * Accepts any int without checking it. Values 0 to 28 select a specific type, and anything
     * else, including negative numbers, selects ListFlagParcel in both methods.
     */
    public TypedParcelCreator2(int i) {
        this.kind = i;
    }
}
