// Stand-in for Movesense MDS's BLE device wrapper: a connected sensor (none is connected here).
package rxble;

public interface RxDevice {
    String getAddress();
}
