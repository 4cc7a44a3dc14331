/*
 * Sets up a receiver and a sender on separate pin pairs, both with 32-byte payloads. It sends each
 * command-line argument, or one default message, and polls the receiver after each send so that
 * its handler prints the text. The sender then switches to beaconing, sends one beacon and prints
 * the packet it kept, and both radios are released.
 */
import java.util.Arrays;
import lanvotro.Callback;
import lanvotro.NRF24L01;

/** Two radios: one sends the messages given on the command line, the other prints what it gets. */
public class NRF24L01Example {
  public static void main(String[] args) {
    byte[] receiverAddress = {0x01, 0x01, 0x01, 0x01, 0x01};
    byte[] senderAddress = {0x02, 0x02, 0x02, 0x02, 0x02};
    NRF24L01 receiver = new NRF24L01((short) 7, (short) 8);
    NRF24L01 sender = new NRF24L01((short) 9, (short) 10);

    receiver.setSourceAddress(receiverAddress);
    receiver.setPayload((short) 32);
    receiver.configure();
    receiver.setDataReceivedHandler(new Callback() {
      @Override
      public void run() {
        StringBuilder text = new StringBuilder();
        // The receive buffer holds shorts and the loop stops at the first zero, so a message that
        // fills all 32 bytes prints up to the end of the buffer.
        for (short b : receiver.getM_rxBuffer()) {
          if (b == 0) break;
          text.append((char) b);
        }
        System.out.println("received: " + text);
      }
    });

    sender.setSourceAddress(senderAddress);
    sender.setDestinationAddress(receiverAddress);
    sender.setPayload((short) 32);
    sender.configure();

    for (String message : args.length > 0 ? args : new String[] {"Hello from the nRF24L01"}) {
      // Padding or cutting the message to exactly 32 bytes matches the payload width set above,
      // and a shorter message ends in the zeros that the handler treats as its end.
      sender.send(Arrays.copyOf(message.getBytes(), 32));
      receiver.pollListener();
    }

    sender.setBeaconingMode();
    sender.sendBeaconingMsg("nrf\0".getBytes());
    System.out.println("beacon sent: " + Arrays.toString(sender.getM_bleBuffer()));

    sender.delete();
    receiver.delete();
  }
}
