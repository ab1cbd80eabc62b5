/*
 * Receives incoming binder transactions for the wearable callback interface and routes them by
 * transaction code. dispatchTransaction passes the parcel to q_2.a with a CREATOR chosen by the
 * code. For six codes (3, 7, 10, 11, 22 and 37) it then calls a callback method and writes a
 * no-exception reply; every other listed code throws after that step. The callback methods here
 * all throw UnsupportedOperationException, so a subclass must override each one whose transaction
 * it expects to receive. Unlisted codes return false without touching the reply.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.internal.wearable.q_2;

import binder.BinderStub;
import errors.ParcelErrors;

public abstract class WearableCallbackStub extends BinderStub implements WearableCallbacks {
    public WearableCallbackStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks", 2);
    }

    /**
     * Returns true only when a handled code's callback completes. The reply is written after the
     * callback returns, so if the callback throws, nothing is written to reply and the exception
     * leaves this method.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // Transactions without a handler here fail after reading their argument.
        switch (code) {
            // The throwing cases differ only in which CREATOR they use, and ParcelErrors.unhandled
            // receives the parcel after that call.
            case 2:
                q_2.a(parcel, ConnectionConfigParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 3:
                // Every handled case follows one order: the CREATOR call, then q_2.b on the
                // parcel, then the callback, then break to the shared reply write.
                ChannelInfo channelInfo = (ChannelInfo) q_2.a(parcel, ChannelInfo.CREATOR);
                q_2.b(parcel);
                // With the default onChannelOpened this throws UnsupportedOperationException, so
                // the reply is written only if a subclass overrides the method.
                onChannelOpened(channelInfo);
                break;
            case 4:
                q_2.a(parcel, ConfigParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 5:
                q_2.a(parcel, DataHolder.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 6:
                q_2.a(parcel, MessageEvent.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 7:
                // PairParcel goes to onMessageReceived, while MessageEvent under code 6 is
                // rejected.
                PairParcel pairParcel = (PairParcel) q_2.a(parcel, PairParcel.CREATOR);
                q_2.b(parcel);
                onMessageReceived(pairParcel);
                break;
            case 8:
                q_2.a(parcel, FileDescriptorParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 9:
                q_2.a(parcel, AssetEvent.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 10:
                ConnectedNodes connectedNodes = (ConnectedNodes) q_2.a(parcel, ConnectedNodes.CREATOR);
                q_2.b(parcel);
                onConnectedNodes(connectedNodes);
                break;
            case 11:
                Status status = (Status) q_2.a(parcel, Status.CREATOR);
                q_2.b(parcel);
                onSyncDone();
                break;
            case 12:
                q_2.a(parcel, TimedListParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 13:
                q_2.a(parcel, ConnectionConfigArrayParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 14:
                q_2.a(parcel, ParamParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 15:
                q_2.a(parcel, DataItemParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            // Codes 15 and 16 both use DataItemParcel.CREATOR, and both throw.
            case 16:
                q_2.a(parcel, DataItemParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 17:
                q_2.a(parcel, ConnectionRequest.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 18:
                q_2.a(parcel, ConnectionResult.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 19:
                q_2.a(parcel, DataEvent.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 20:
                q_2.a(parcel, ChannelRequest.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            // Code 21 has no case, so it falls to default and returns false.
            case 22:
                CapabilityChange capabilityChange = (CapabilityChange) q_2.a(parcel, CapabilityChange.CREATOR);
                q_2.b(parcel);
                onCapabilityChanged(capabilityChange);
                break;
            case 23:
                q_2.a(parcel, ListHolder.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 26:
                q_2.a(parcel, CodeOnly.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 27:
                q_2.a(parcel, ClientInfo.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 28:
                q_2.a(parcel, ActiveHolder.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 29:
                q_2.a(parcel, ToggleFlags.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 30:
                q_2.a(parcel, ChannelFlags.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 34:
                q_2.a(parcel, BlobParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 35:
                q_2.a(parcel, AssetInfo.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 36:
                q_2.a(parcel, LabelParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 37:
                // Code 37 is the last handled case; every later listed code throws.
                NamedCode namedCode = (NamedCode) q_2.a(parcel, NamedCode.CREATOR);
                q_2.b(parcel);
                onTypedData(namedCode);
                break;
            case 38:
                q_2.a(parcel, ChannelState.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 39:
                q_2.a(parcel, NameValueParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 40:
                q_2.a(parcel, GroupParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 41:
                q_2.a(parcel, ConfigEvent.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 42:
                q_2.a(parcel, ModeEvent.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 43:
                q_2.a(parcel, DataChangeEvent.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 46:
                q_2.a(parcel, PairFlags.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 47:
                q_2.a(parcel, BytesIntParcel.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            case 48:
                q_2.a(parcel, CapabilityEvent.CREATOR);
                throw ParcelErrors.unhandled(parcel);
            // Gaps such as 1, 21, 24, 25, 31 to 33, 44 and 45, and any code above 48, land here:
            // false is returned and reply is left untouched.
            default:
                return false;
        }
        // Reached only through a break, that is, after one of the six callbacks has returned
        // normally; it marks the reply as having no exception.
        reply.writeNoException();
        return true;
    }

    @Override
    public void onChannelOpened(ChannelInfo channelInfo) {
        // A subclass override receives the ChannelInfo taken for transaction code 3.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSyncDone() {
        // A subclass override is invoked for transaction code 11 and gets no argument.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onMessageReceived(PairParcel pairParcel) {
        // A subclass override receives the PairParcel taken for transaction code 7.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCapabilityChanged(CapabilityChange capabilityChange) {
        // A subclass override receives the CapabilityChange taken for transaction code 22.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onConnectedNodes(ConnectedNodes connectedNodes) {
        // A subclass override receives the ConnectedNodes taken for transaction code 10.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onTypedData(NamedCode namedCode) {
        // A subclass override receives the NamedCode taken for transaction code 37.
        throw new UnsupportedOperationException();
    }
}
