/*
 * The AIDL interface com.zalmezo.aidl.IMessageHandler, written in the form the aidl tool generates
 * for:
 *     interface IMessageHandler {
 *         void handleMessage(String service, String event, String data);
 *     }
 */
package com.zalmezo.aidl;

/** Receives the events that an IMessageService pushes to its registered handlers. */
public interface IMessageHandler extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.zalmezo.aidl.IMessageHandler {
        private static final java.lang.String DESCRIPTOR = "com.zalmezo.aidl.IMessageHandler";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zalmezo.aidl.IMessageHandler interface,
         * generating a proxy if needed.
         */
        public static com.zalmezo.aidl.IMessageHandler asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.zalmezo.aidl.IMessageHandler))) {
                return ((com.zalmezo.aidl.IMessageHandler) iin);
            }
            return new com.zalmezo.aidl.IMessageHandler.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_handleMessage: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.handleMessage(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.zalmezo.aidl.IMessageHandler {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void handleMessage(java.lang.String service, java.lang.String event, java.lang.String data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(service);
                    _data.writeString(event);
                    _data.writeString(data);
                    mRemote.transact(Stub.TRANSACTION_handleMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_handleMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void handleMessage(java.lang.String service, java.lang.String event, java.lang.String data) throws android.os.RemoteException;
}
