/*
 * Turns one Parcelable.Creator into a reader for many parcel types, with the int chosen at
 * construction deciding which one it builds. newArray and createFromParcel each switch on that
 * same int, so for a given kind both return the same class: an array of it, or an instance read
 * from the parcel. Every read branch follows one pattern. It gets the object's end position from
 * ParcelReader, then loops over tagged fields until dataPosition reaches that end. Each field goes
 * into a local that starts at a default, and the branch calls checkEnd before passing the locals
 * to the target constructor.
 */
package parcel.creators;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

import handles.DataHandle;
import parceling.ParcelReader;
import payloads.PayloadRef;
import payloads.PayloadSpec;
import requests.IntentRequest;
import requests.StringListBundle;
import requests.TaggedPairHolder;
import requests.TaggedPayload;
import app.parcel.ActiveHolder;
import app.parcel.BlobHolder;
import app.parcel.CapabilityChange;
import app.parcel.CapabilityInfoParcel;
import app.parcel.ChannelFlags;
import app.parcel.ChannelRequest;
import app.parcel.ChannelState;
import wear.CodePair;
import app.parcel.ConfigEvent;
import app.parcel.ConfigRef;
import app.parcel.ConnectionConfigParcel;
import app.parcel.ConnectionRequest;
import app.parcel.DataItemParcel;
import wear.DataStatus;
import wear.DescriptorResult;
import app.parcel.FlaggedString;
import app.parcel.IndexedEntry;
import app.parcel.ListHolder;
import app.parcel.ModeEvent;
import app.parcel.NamedCode;
import app.parcel.NamedEndpoint;
import app.parcel.NodeParcel;
import app.parcel.TextCode;
import app.parcel.ToggleFlags;

import java.util.ArrayList;

/**
 * Creator shared by several parcelable types; {@code kind} selects which type is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both switches. Values 0 through 28 pick a specific class,
     * and any other value, negatives included, falls to the default branch and yields
     * ConnectionConfigParcel. Because it is public and final, callers can read it but never
     * retarget an existing creator.
     */
    public final int kind;

    /**
     * No range check is done here. An out-of-range kind is accepted silently and later behaves as
     * the default type in both methods.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a correctly typed array for the kind, so a typed array read through this creator can
     * be stored without an ArrayStoreException. Each case must name the same class as the matching
     * case in createFromParcel. Adding a kind means adding it to both switches with the same
     * number.
     */
    @Override
    public final Object[] newArray(int size) {
        // The cases are in kind order 0 to 28 with no gaps. For example, kind 9 with size 3
        // returns a FlaggedString[3] whose elements are all null, as for any newly allocated
        // array.
        switch (this.kind) {
            case 0: return new ConfigurationData[size];
            case 1: return new ValueRecord[size];
            case 2: return new IntentRequest[size];
            case 3: return new StringListBundle[size];
            case 4: return new TaggedPayload[size];
            case 5: return new TaggedPairHolder[size];
            case 6: return new CapabilityInfoParcel[size];
            case 7: return new IndexedEntry[size];
            case 8: return new NamedEndpoint[size];
            case 9: return new FlaggedString[size];
            case 10: return new DataStatus[size];
            case 11: return new ChannelRequest[size];
            case 12: return new DataItemParcel[size];
            case 13: return new TextCode[size];
            case 14: return new ChannelState[size];
            case 15: return new DataItemAssetParcelable[size];
            case 16: return new ConfigRef[size];
            case 17: return new CodePair[size];
            case 18: return new BlobHolder[size];
            case 19: return new ListHolder[size];
            case 20: return new ConfigEvent[size];
            case 21: return new ModeEvent[size];
            case 22: return new CapabilityChange[size];
            case 23: return new ConnectionRequest[size];
            case 24: return new DescriptorResult[size];
            case 25: return new ActiveHolder[size];
            case 26: return new ChannelFlags[size];
            case 27: return new ToggleFlags[size];
            case 28: return new NamedCode[size];
            // Catches every kind above 28 and below 0. Kind 29 and kind -1 both give
            // ConnectionConfigParcel arrays, matching the default branch of createFromParcel.
            default: return new ConnectionConfigParcel[size];
        }
    }

    /**
     * Expects the parcel positioned at the start of one encoded object. It returns a fully built
     * instance of the kind's class with the parcel left at or past that object's end. Fields not
     * present in the data keep the defaults set before each loop, and a tag seen twice keeps its
     * last value, because each case simply reassigns its local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case is a self-contained decoder with its own locals, so changing one type's layout
        // cannot affect the others. The only shared pieces are the ParcelReader calls and the
        // parcel's position.
        switch (this.kind) {
            case 0: {
                // The returned end is the absolute data position where this object stops. Every
                // field read in the loop below must stay within it, and the loop uses it as its
                // only stop condition.
                int end = ParcelReader.readObjectEnd(parcel);
                // These four strings default to the empty string rather than null. A parcel that
                // omits tags 25, 26, 31 or 36 therefore gives the constructor "" for them, while
                // every other omitted String arrives as null.
                String field25 = "";
                String field26 = "";
                String field31 = "";
                String field36 = "";
                long field6 = 0L;
                long field7 = 0L;
                long field13 = 0L;
                long field14 = 0L;
                long field22 = 0L;
                long field29 = 0L;
                long field34 = 0L;
                // Tags 9 and 16 default to true, unlike the other booleans in this record, so an
                // absent field 9 or 16 reads as true rather than false.
                boolean field9 = true;
                boolean field16 = true;
                // Kept as 100 whenever tag 30 is absent. Only an explicit tag-30 field replaces
                // it.
                int field30 = 100;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                Boolean field21 = null;
                ArrayList field23 = null;
                String field24 = null;
                String field27 = null;
                String field35 = null;
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                boolean field28 = false;
                int field32 = 0;
                // Defaults to the value of Integer.MIN_VALUE widened to long, so a missing tag 11
                // produces -2147483648 rather than 0.
                long field11 = -2147483648L;
                // Reading continues while the position is strictly below end. Each ParcelReader
                // call is expected to advance past the whole field; if one did not, this loop
                // would not terminate.
                while (parcel.dataPosition() < end) {
                    // One int header precedes each field, and the whole header is passed to
                    // whichever ParcelReader call handles that field.
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits as the field tag. For example,
                    // header 0x00040003 becomes tag 3. Tag 1, 17, 20 and 33 have no case here and
                    // go to skipField like any unknown tag.
                    switch ((char) header) {
                        case 2: {
                            field2 = ParcelReader.readString(parcel, header);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readString(parcel, header);
                        } break;
                        case 4: {
                            field4 = ParcelReader.readString(parcel, header);
                        } break;
                        case 5: {
                            field5 = ParcelReader.readString(parcel, header);
                        } break;
                        case 6: {
                            field6 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 7: {
                            field7 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 8: {
                            field8 = ParcelReader.readString(parcel, header);
                        } break;
                        case 9: {
                            field9 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 10: {
                            field10 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 11: {
                            field11 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 12: {
                            field12 = ParcelReader.readString(parcel, header);
                        } break;
                        case 13: {
                            field13 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 14: {
                            field14 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 15: {
                            field15 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 16: {
                            field16 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        // Tag 18 follows 16 directly. A tag-17 field in the data is skipped and
                        // never reaches the constructor.
                        case 18: {
                            field18 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 19: {
                            field19 = ParcelReader.readString(parcel, header);
                        } break;
                        // Encodes a nullable Boolean through the field's size rather than a value.
                        // A size of zero means null, and any other size must pass checkSize with 4
                        // before one int is read. For example, size 4 with stored int 7 gives
                        // Boolean.TRUE, and size 0 gives null.
                        case 21: {
                            int fieldSize = ParcelReader.readSize(parcel, header);
                            if (fieldSize == 0) {
                                field21 = null;
                            } else {
                                // Validates the announced size against the 4 bytes about to be
                                // read. It runs before readInt so that the raw read only happens
                                // after checkSize has accepted the size.
                                ParcelReader.checkSize(parcel, fieldSize, 4);
                                // Any nonzero int counts as true, not just 1.
                                field21 = parcel.readInt() != 0;
                            }
                        } break;
                        case 22: {
                            field22 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 23: {
                            // Left null when tag 23 is absent, so the constructor must tolerate a
                            // null list.
                            field23 = ParcelReader.readStringList(parcel, header);
                        } break;
                        case 24: {
                            field24 = ParcelReader.readString(parcel, header);
                        } break;
                        case 25: {
                            field25 = ParcelReader.readString(parcel, header);
                        } break;
                        case 26: {
                            field26 = ParcelReader.readString(parcel, header);
                        } break;
                        case 27: {
                            field27 = ParcelReader.readString(parcel, header);
                        } break;
                        case 28: {
                            field28 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 29: {
                            field29 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 30: {
                            field30 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 31: {
                            field31 = ParcelReader.readString(parcel, header);
                        } break;
                        case 32: {
                            field32 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 34: {
                            field34 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 35: {
                            field35 = ParcelReader.readString(parcel, header);
                        } break;
                        case 36: {
                            field36 = ParcelReader.readString(parcel, header);
                        } break;
                        // Unknown tags are passed over rather than rejected, so data with extra
                        // fields still decodes. skipField must advance the position past the field
                        // for the loop to make progress.
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                // Runs after the loop stops at or beyond end, so checkEnd is given the same bound
                // the loop used to compare against where reading actually stopped.
                ParcelReader.checkEnd(parcel, end);
                // The argument order follows ascending tag order and leaves out 1, 17, 20 and 33.
                // Reordering these arguments would silently shift values into the wrong
                // constructor parameters, since many are the same type.
                return new ConfigurationData(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36);
            }
            // Decodes eight tagged fields. Tags 4, 5 and 8 are nullable boxed numbers that use the
            // zero-size-means-null rule, while tags 1 and 3 are plain primitives defaulting to 0.
            case 1: {
                int end = ParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                String field2 = null;
                long field3 = 0L;
                Long field4 = null;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // The default label is written first, but Java matches it only when no
                        // case label applies, and its break stops any fall-through into case 1.
                        default: {
                            ParcelReader.skipField(parcel, header);
                        } break;
                        case 1: {
                            field1 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 2: {
                            field2 = ParcelReader.readString(parcel, header);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readLong(parcel, header);
                        } break;
                        case 4: {
                            // Same null encoding as the Boolean in kind 0, but checkSize is told 8
                            // because a long occupies 8 bytes. For example, size 8 holding 42
                            // gives Long 42, and size 0 gives null.
                            int fieldSize = ParcelReader.readSize(parcel, header);
                            if (fieldSize == 0) {
                                field4 = null;
                            } else {
                                ParcelReader.checkSize(parcel, fieldSize, 8);
                                field4 = parcel.readLong();
                            }
                        } break;
                        case 5: {
                            int fieldSize = ParcelReader.readSize(parcel, header);
                            if (fieldSize == 0) {
                                field5 = null;
                            } else {
                                // A float takes 4 bytes, so this uses the same size check as the
                                // int-backed Boolean but reads the bits as a float.
                                ParcelReader.checkSize(parcel, fieldSize, 4);
                                field5 = parcel.readFloat();
                            }
                        } break;
                        case 6: {
                            field6 = ParcelReader.readString(parcel, header);
                        } break;
                        case 7: {
                            field7 = ParcelReader.readString(parcel, header);
                        } break;
                        case 8: {
                            int fieldSize = ParcelReader.readSize(parcel, header);
                            if (fieldSize == 0) {
                                field8 = null;
                            } else {
                                // A double takes 8 bytes like the long in tag 4. A nonzero size
                                // that checkSize rejects never reaches readDouble.
                                ParcelReader.checkSize(parcel, fieldSize, 8);
                                field8 = parcel.readDouble();
                            }
                        } break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Arguments follow tag order 1 through 8. Numeric fields not present stay 0 or
                // null exactly as initialised.
                return new ValueRecord(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // The locals are declared as field2 before field1, but the constructor receives them
            // in tag order (tag 1, tag 2, then the Intent from tag 3).
            case 2: {
                int end = ParcelReader.readObjectEnd(parcel);
                int field2 = 0;
                Intent intent = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            field1 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 2: {
                            field2 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            // The nested Intent is rebuilt through its own platform CREATOR, and
                            // the result is cast because readParcelable is given the creator
                            // rather than a class. A missing tag 3 leaves the Intent null.
                            intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntentRequest(field1, field2, intent);
            }
            case 3: {
                // Tag 1 carries the list and tag 2 the text, yet the constructor takes the text
                // first. Keep that swap in mind when editing either side.
                int end = ParcelReader.readObjectEnd(parcel);
                String text = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            list = ParcelReader.readStringList(parcel, header);
                        } break;
                        case 2: {
                            text = ParcelReader.readString(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new StringListBundle(text, list);
            }
            case 4: {
                // An int code at tag 1 plus one nested PayloadRef at tag 2, which is decoded by
                // PayloadRef's own CREATOR.
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                PayloadRef payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 2: {
                            payload = (PayloadRef) ParcelReader.readParcelable(parcel, header, PayloadRef.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new TaggedPayload(code, payload);
            }
            case 5: {
                // Three tags in order: an int code, a DataHandle and a PayloadSpec. Each nested
                // object is read by its own CREATOR, and each stays null if its tag is absent.
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                DataHandle handle = null;
                PayloadSpec spec = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 2: {
                            handle = (DataHandle) ParcelReader.readParcelable(parcel, header, DataHandle.CREATOR);
                        } break;
                        case 3: {
                            spec = (PayloadSpec) ParcelReader.readParcelable(parcel, header, PayloadSpec.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new TaggedPairHolder(code, handle, spec);
            }
            case 6: {
                // Tag 1 is not handled and is skipped. The name comes from tag 2, and tag 3 holds
                // a list whose elements are decoded one by one through NodeParcel.CREATOR.
                int end = ParcelReader.readObjectEnd(parcel);
                String name = null;
                ArrayList nodes = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            name = ParcelReader.readString(parcel, header);
                        } break;
                        case 3: {
                            // Stays null, not empty, when tag 3 is missing.
                            nodes = ParcelReader.readTypedList(parcel, header, NodeParcel.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CapabilityInfoParcel(name, nodes);
            }
            case 7: {
                // Field tags start at 2 here. The nested object at tag 2 is read through
                // NamedEndpoint.CREATOR, and the three ints follow at tags 3 to 5 in constructor
                // order.
                int end = ParcelReader.readObjectEnd(parcel);
                NamedEndpoint endpoint = null;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            endpoint = (NamedEndpoint) ParcelReader.readParcelable(parcel, header, NamedEndpoint.CREATOR);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 4: {
                            field4 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 5: {
                            field5 = ParcelReader.readInt(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IndexedEntry(endpoint, field3, field4, field5);
            }
            case 8: {
                // Three strings at tags 2, 3 and 4, passed to the constructor in tag order. Any
                // tag that is absent yields a null string.
                int end = ParcelReader.readObjectEnd(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            field2 = ParcelReader.readString(parcel, header);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readString(parcel, header);
                        } break;
                        case 4: {
                            field4 = ParcelReader.readString(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new NamedEndpoint(field2, field3, field4);
            }
            case 9: {
                // Text sits at tag 1 and the flag at tag 2, matching the constructor's parameter
                // order.
                int end = ParcelReader.readObjectEnd(parcel);
                boolean flag = false;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            text = ParcelReader.readString(parcel, header);
                        } break;
                        case 2: {
                            flag = ParcelReader.readBoolean(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new FlaggedString(text, flag);
            }
            // With only one known tag, an if/else replaces the switch. Tag 2 sets the code, and
            // everything else, tag 1 included, is skipped, so an object carrying no tag 2 yields
            // code 0.
            case 10: {
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 2) {
                        code = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DataStatus(code);
            }
            // Same single-int layout as kind 10, with the int at tag 2, but it builds a
            // ChannelRequest.
            case 11: {
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 2) {
                        code = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelRequest(code);
            }
            // Same single-int layout again, this time producing a DataItemParcel. The three cases
            // can only diverge by their target class.
            case 12: {
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 2) {
                        code = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DataItemParcel(code);
            }
            case 13: {
                // The code is read from tag 1 and the text from tag 2, but the constructor takes
                // the text first. For example, tag 1 = 5 and tag 2 = "x" give TextCode("x", 5).
                int end = ParcelReader.readObjectEnd(parcel);
                String text = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 2: {
                            text = ParcelReader.readString(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new TextCode(text, code);
            }
            // Five scalar fields at tags 1 to 5 and a list at tag 6. The default label appears
            // first but only fires for tags outside 1 to 6.
            case 14: {
                int end = ParcelReader.readObjectEnd(parcel);
                ArrayList entries = null;
                int code = 0;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                        } break;
                        case 1: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 2: {
                            field2 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 4: {
                            field4 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 5: {
                            field5 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 6: {
                            // Each element is decoded with FlaggedString.CREATOR. The list is null
                            // rather than empty if tag 6 never appears.
                            entries = ParcelReader.readTypedList(parcel, header, FlaggedString.CREATOR);
                        } break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelState(code, field2, field3, field4, field5, entries);
            }
            case 15: {
                // Two strings at tags 2 and 3 feed the wearable library's DataItemAssetParcelable
                // constructor in that order.
                int end = ParcelReader.readObjectEnd(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            field2 = ParcelReader.readString(parcel, header);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readString(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DataItemAssetParcelable(field2, field3);
            }
            case 16: {
                // Reads tags 2, 4 and 5. A tag-3 field, if present, is skipped, so only the Uri,
                // the Bundle and the byte array reach the constructor.
                int end = ParcelReader.readObjectEnd(parcel);
                Uri uri = null;
                Bundle bundle = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                        } break;
                        case 4: {
                            // The Bundle is read by a dedicated ParcelReader call rather than
                            // readParcelable, and stays null if tag 4 is absent.
                            bundle = ParcelReader.readBundle(parcel, header);
                        } break;
                        case 5: {
                            data = ParcelReader.readByteArray(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConfigRef(uri, bundle, data);
            }
            case 17: {
                // Two ints at tags 2 and 3, each defaulting to 0. The default label is listed
                // first and still applies only to other tags.
                int end = ParcelReader.readObjectEnd(parcel);
                int field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                        } break;
                        case 2: {
                            field2 = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readInt(parcel, header);
                        } break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CodePair(field2, field3);
            }
            case 18: {
                // The only field, tag 1, is read as a byte array. Any other tag is skipped, and
                // with no tag 1 the holder gets null.
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 1) {
                        data = ParcelReader.readByteArray(parcel, header);
                    } else {
                        ParcelReader.skipField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new BlobHolder(data);
            }
            case 19: {
                // An int at tag 2 and a list at tag 3 whose elements are decoded through
                // CapabilityInfoParcel.CREATOR, which is the same class kind 6 builds.
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                ArrayList capabilities = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            capabilities = ParcelReader.readTypedList(parcel, header, CapabilityInfoParcel.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ListHolder(code, capabilities);
            }
            case 20: {
                // An int code at tag 2 and an AppTheme from the wearable library at tag 3. The
                // theme is rebuilt through its own CREATOR and left null if absent.
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                AppTheme theme = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            theme = (AppTheme) ParcelReader.readParcelable(parcel, header, AppTheme.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConfigEvent(code, theme);
            }
            case 21: {
                // Unlike most two-field cases here, the tags start at 1: the code is tag 1 and the
                // flag is tag 2.
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                        } break;
                        case 1: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 2: {
                            flag = ParcelReader.readBoolean(parcel, header);
                        } break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ModeEvent(code, flag);
            }
            case 22: {
                // The locals are declared with the capability first, but the constructor takes the
                // code first. Code is tag 2 and the nested capability is tag 3.
                int end = ParcelReader.readObjectEnd(parcel);
                CapabilityInfoParcel capability = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            capability = (CapabilityInfoParcel) ParcelReader.readParcelable(parcel, header, CapabilityInfoParcel.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CapabilityChange(code, capability);
            }
            case 23: {
                int end = ParcelReader.readObjectEnd(parcel);
                // A ParcelFileDescriptor at tag 3 is rebuilt through its platform CREATOR, and the
                // int code comes from tag 2.
                ParcelFileDescriptor descriptor = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            descriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConnectionRequest(code, descriptor);
            }
            case 24: {
                // Same wire layout as kind 23, an int at tag 2 and a ParcelFileDescriptor at tag
                // 3, but the result is a DescriptorResult.
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            descriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DescriptorResult(code, descriptor);
            }
            case 25: {
                // An int at tag 2 and a boolean at tag 3, both zero or false when missing.
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            flag = ParcelReader.readBoolean(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ActiveHolder(code, flag);
            }
            case 26: {
                // An int code at tag 2 followed by two booleans at tags 3 and 4, passed in that
                // order.
                int end = ParcelReader.readObjectEnd(parcel);
                boolean field3 = false;
                boolean field4 = false;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            field3 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        case 4: {
                            field4 = ParcelReader.readBoolean(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelFlags(code, field3, field4);
            }
            case 27: {
                // Same int-then-boolean layout as kind 25 (tags 2 and 3), producing a ToggleFlags.
                int end = ParcelReader.readObjectEnd(parcel);
                boolean flag = false;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            flag = ParcelReader.readBoolean(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ToggleFlags(code, flag);
            }
            case 28: {
                // The code is tag 2 and the text is tag 3, but the constructor takes the text
                // first. For example, code 4 and text "a" give NamedCode("a", 4).
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            text = ParcelReader.readString(parcel, header);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new NamedCode(text, code);
            }
            // Reached for every kind outside 0 to 28, matching the default in newArray. It reads
            // an int at tag 2 and a ConnectionConfiguration at tag 3 through that class's CREATOR.
            default: {
                int end = ParcelReader.readObjectEnd(parcel);
                int code = 0;
                ConnectionConfiguration configuration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            code = ParcelReader.readInt(parcel, header);
                        } break;
                        case 3: {
                            configuration = (ConnectionConfiguration) ParcelReader.readParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                        } break;
                        default: {
                            ParcelReader.skipField(parcel, header);
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The configuration is null if tag 3 never appeared, so the wrapper must accept a
                // null configuration.
                return new ConnectionConfigParcel(code, configuration);
            }
        }
    }
}
