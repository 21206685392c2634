/*
 * Bridges a BLE transport and a single NGBLEWrapper instance in both directions. Events from the
 * transport are forwarded unchanged to the wrapper: connect and disconnect results, received data
 * and finished sends. In the other direction, setDelegate adapts a BLEDelegate into the
 * NgBleCallbacks the wrapper calls when it wants to connect, send or list connected devices.
 * ConnectedDevices and WbAddress are plain value holders.
 */
package com.elnoro.mds;

import ngble.NgBleCallbacks;

import com.suunto.komposti.NGBLEWrapper;

public class BLEWrapper {
    /**
     * One wrapper per BLEWrapper; every forwarding method and the delegate registration reach this
     * same instance.
     */
    private final NGBLEWrapper ngbleWrapper = new NGBLEWrapper();

    public static class ConnectedDevices {
        public final String[] connectedDevices;

        public ConnectedDevices(String[] connectedDevices) {
            // A null array is stored as an empty one, so readers can loop over connectedDevices
            // without a null check.
            this.connectedDevices = connectedDevices == null ? new String[0] : connectedDevices;
        }
    }

    public static class WbAddress {
        public final String wbAddress;

        public WbAddress(String wbAddress) {
            this.wbAddress = wbAddress;
        }
    }

    public void bypassConnect(String deviceAddress) {
        ngbleWrapper.bypassConnect(deviceAddress);
    }

    public void bypassDisconnect(String deviceId) {
        ngbleWrapper.bypassDisconnect(deviceId);
    }

    public void dataReceived(String deviceAddress, byte[] data, int channel) {
        ngbleWrapper.dataReceived(deviceAddress, data, channel);
    }

    /**
     * The token ties this completion to the bleToken the wrapper earlier passed to sendCb.
     */
    public void sendCompleted(long bleToken, boolean isDone) {
        ngbleWrapper.sendCompleted(bleToken, isDone);
    }

    public void connectCompleted(String deviceAddress, boolean connected) {
        ngbleWrapper.connectCompleted(deviceAddress, connected);
    }

    public void disconnectCompleted(String deviceAddress, boolean disconnected) {
        ngbleWrapper.disconnectCompleted(deviceAddress, disconnected);
    }

    public void setDelegate(final BLEDelegate delegate) {

        // Each callback passes its arguments straight to the delegate and returns the delegate's
        // result, so the delegate decides, for example, whether sendCb accepted the data for a
        // given bleToken.
        ngbleWrapper.setDelegate(new NgBleCallbacks() {
            @Override
            public boolean cancelConnectCb(String serial) {
                return delegate.cancelConnectCb(serial);
            }

            @Override
            public boolean cancelSendCb(long bleToken) {
                return delegate.cancelSendCb(bleToken);
            }

            @Override
            public boolean connectCb(String serial) {
                return delegate.connectCb(serial);
            }

            @Override
            public Object deviceToWhiteboardCb(int status) {
                return delegate.deviceToWhiteboardCb(status);
            }

            @Override
            public boolean disconnectCb(String serial) {
                return delegate.disconnectCb(serial);
            }

            @Override
            public Object getConnectedBleDevicesCb() {
                return delegate.getConnectedBleDevicesCb();
            }

            @Override
            public boolean sendCb(String serial, byte[] data, int channel, long bleToken) {
                return delegate.sendCb(serial, data, channel, bleToken);
            }

            @Override
            public int whiteboardToDevice(String serial) {
                return delegate.whiteboardToDevice(serial);
            }


        });
    }

    public void startService() {
        ngbleWrapper.startService();
    }
}
