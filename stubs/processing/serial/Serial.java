// Stand-in for Processing's serial library (processing.serial.Serial), which no
// package registry serves. It holds only the members the Move Trainer calls and
// hands the port work to jssc.
package processing.serial;

import java.lang.reflect.Method;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortException;
import jssc.SerialPortList;
import processing.core.PApplet;

public class Serial {

  private final SerialPort port;
  private final StringBuilder received = new StringBuilder();

  // Opens the port at baud with 8 data bits, 1 stop bit and no parity.
  // Throws when the port cannot be opened.
  public Serial(PApplet parent, String portName, int baud) {
    port = new SerialPort(portName);
    try {
      port.openPort();
      port.setParams(baud, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
      Method handler = parent.getClass().getMethod("serialEvent", Serial.class);
      port.addEventListener((SerialPortEvent event) -> arrived(parent, handler), SerialPort.MASK_RXCHAR);
    } catch (SerialPortException | NoSuchMethodException e) {
      stop();
      throw new RuntimeException("Cannot open " + portName, e);
    }
  }

  // Reads what has come in and calls the sketch's serialEvent once for each byte.
  private void arrived(PApplet parent, Method handler) {
    try {
      byte[] bytes = port.readBytes();
      if (bytes == null) return;
      synchronized (received) {
        received.append(new String(bytes));
      }
      for (int i = 0; i < bytes.length; i++) {
        handler.invoke(parent, this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static String[] list() {
    return SerialPortList.getPortNames();
  }

  public void write(String text) {
    try {
      port.writeString(text);
    } catch (SerialPortException e) {
      e.printStackTrace();
    }
  }

  // Returns what has arrived since the last read.
  public String readString() {
    synchronized (received) {
      String text = received.toString();
      received.setLength(0);
      return text;
    }
  }

  public void clear() {
    synchronized (received) {
      received.setLength(0);
    }
  }

  public void stop() {
    try {
      if (port.isOpened()) port.closePort();
    } catch (SerialPortException e) {
      e.printStackTrace();
    }
  }
}
