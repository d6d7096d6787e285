/*
 * Result listener that sends one string to a bound service over a Binder transaction and reports
 * back through a Completer. The type chosen at construction picks one of two requests. In both,
 * the completer is wrapped in a CompleterCallback and written first, followed by the stored
 * string.
 */
package net.sydalor.android.proto2;

import android.os.Parcel;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.apimanager.ResultListener;
import net.sydalor.android.tasks.Completer;

public final class ServiceCallback implements ResultListener {
    /**
     * Only 0 is special; any other value selects the second request.
     */
    public final int type;
    public final String value;

    public ServiceCallback(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void accept(Object client, Object completer) {
        // Type 0 sends transaction 11 with four string slots, and every other type sends
        // transaction 5 with one.
        switch (this.type) {
            case 0:
                com.google.android.gms.common.internal.a gmsClient = (ServiceClient) client;
                int version = ServiceConstants.VERSION;
                CompleterCallback callback = new CompleterCallback((Completer) completer);

                // The client must be a ServiceClient whose service is a BinderProxyImpl, or these
                // casts throw ClassCastException.
                BinderProxy service = (BinderProxyImpl) gmsClient.getService();

                String query = this.value;
                String definition = "";
                int transactionCode = 11;
                Parcel parcel = service.obtainParcel();

                // The callback binder goes first and the strings follow in a fixed order that the
                // receiving side reads back in the same order.
                ParcelWriter.writeCallback(parcel, callback);
                parcel.writeString(query);
                parcel.writeString(definition);
                // The third string slot is sent as null, and the second is the empty string set
                // above.
                parcel.writeString(null);
                // Code 11 is the transaction number for this request.
                service.transact(transactionCode, parcel);
                return;
            default:
                com.google.android.gms.common.internal.a gmsClient2 = (ServiceClient) client;
                int version2 = ServiceConstants.VERSION;
                CompleterCallback callback2 = new CompleterCallback((Completer) completer);

                BinderProxy service2 = (BinderProxyImpl) gmsClient2.getService();

                String query2 = this.value;
                int transactionCode2 = 5;
                Parcel parcel2 = service2.obtainParcel();

                // The second request writes the callback and then only the stored string.
                ParcelWriter.writeCallback(parcel2, callback2);
                parcel2.writeString(query2);
                // Code 5 is the transaction number for this request.
                service2.transact(transactionCode2, parcel2);
                return;
        }
    }
}
