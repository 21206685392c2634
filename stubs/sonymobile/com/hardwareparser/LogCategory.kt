// Stand-in for the rep parser SDK's LogCategory: the parts of the SDK that log events.
package sonymobile.com.hardwareparser

enum class LogCategory {
    ApiServiceImpl, BleParser, BleUtil, ClientCommunicator, GuestUser, HardwareParserInternal, IBeaconParser,
    Machine, MachineHandler, PacketParser, ServerSender, SocketHandler, Util
}
