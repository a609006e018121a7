/*
 * Starts the program at stubs/robot on a device path, reads each line it writes to its error
 * stream into heard, and checks that what the sketch sends arrives there in order. Other tests
 * disconnect, close the window from a second JVM, and write robot lines through a socat pty pair
 * to watch rowPnt, playMode and usbEn.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Jobs 9 and 10: the USB link and playing on the robot, through the robot stand-in.
class UsbTest {
  static final String ROBOT = "/dev/ttyUSB9";
  /**
   * Synchronized, because the reader thread appends while tests read and clear it.
   */
  static final List<String> heard = Collections.synchronizedList(new ArrayList<>());
  static Process robot;
  final Proc_Move_Trainer_02 app = Ui.app;

  @BeforeAll
  static void startRobot() throws Exception {
    robot = new ProcessBuilder("stubs/robot", ROBOT).start();
    // Reads the error stream on its own thread until the stream ends.
    new Thread(() -> {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(robot.getErrorStream()))) {
        for (String line; (line = in.readLine()) != null; ) heard.add(line);
      } catch (Exception e) {
        // the stand-in has stopped
      }
    }).start();
    Ui.waitFor(() -> new File(ROBOT).exists());
  }

  @AfterAll
  static void stopRobot() {
    // A right click on the port field disconnects; the first test shows comFlag 0, msgCOM "----"
    // and usbEn off.
    Ui.click(140, 700, Ui.RIGHT);
    robot.destroy();
  }

  // Left-clicks on the port field until it has connected to the port.
  static void connect(String port) {
    // At most six clicks, stopping as soon as msgCOM names the port.
    for (int i = 0; i < 6 && !port.equals(Ui.app.msgCOM); i++) Ui.click(140, 700);
    assertEquals(port, Ui.app.msgCOM);
  }

  void connectAndSend(String port) {
    connect(port);
    // The click at 580,700 turns sending on (usbEn).
    Ui.click(580, 700);
    assertTrue(app.usbEn);
  }

  void heardInOrder(String... messages) {
    // Waits for the last message, then finds each message's earliest line after the previous
    // match; if there is none, at stays heard.size() and the assertion fails.
    Ui.waitFor(() -> heard.stream().anyMatch(m -> m.startsWith(messages[messages.length - 1])));
    int at = -1;
    for (String m : messages) {
      int from = at;
      at = heard.size();
      for (int i = heard.size() - 1; i > from; i--) if (heard.get(i).startsWith(m)) at = i;
      assertTrue(at < heard.size(), m + " after " + (from < 0 ? "start" : heard.get(from)));
    }
  }

  @Test
  void anglesGoToTheRobotItsAnswersShowAndTheEchoToggles() {
    Ui.reset();
    connectAndSend(ROBOT);
    heard.clear();
    // Raising column 2 from 95 sends ST5. and then SA96., and the reply SA96. shows in msgRx; the
    // echo button then sends SR0. and SR1.
    Ui.click(154, 135);
    heardInOrder("ST5.", "SA96.");
    Ui.waitFor(() -> "SA96.".equals(app.msgRx));

    Ui.click(780, 700);
    Ui.click(780, 700);
    heardInOrder("SR0.", "SR1.");

    Ui.click(140, 700, Ui.RIGHT);
    assertEquals(0, app.comFlag);
    assertEquals("----", app.msgCOM);
    assertFalse(app.usbEn);
  }

  @Test
  void playOnceSendsTheRowsAndFollowsTheRobotToWalkEnd() {
    Ui.reset();
    Ui.duplicate(2);
    // Three rows, with rowPnt 0; play once sends the lines in the order below and ends with
    // playMode 0 at the last row, 2.
    Ui.click(598, 560);
    Ui.click(598, 560);
    assertEquals(0, app.rowPnt);
    connectAndSend(ROBOT);
    heard.clear();
    Ui.click(705, 615);
    heardInOrder("MC.", "SP50.", "ML0.", "ML1.", "ML2.", "MF0.", "MO.");
    Ui.waitFor(() -> app.playMode == 0 && app.rowPnt == 2);
  }

  @Test
  void closingTheWindowSendsXx() throws Exception {
    // The port is released before the second JVM connects to it.
    Ui.click(140, 700, Ui.RIGHT);
    heard.clear();
    // It must exit within 60 s, and XX. must then be heard.
    Process other = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), CloseWindow.class.getName()).inheritIO().start();
    assertTrue(other.waitFor(60, TimeUnit.SECONDS));
    heardInOrder("XX.");
  }

  // Run in a second JVM, as closing the window ends the program: connects to the robot stand-in, then closes the window.
  static class CloseWindow {
    public static void main(String[] args) {
      connect(ROBOT);
      // Posts WINDOW_CLOSING to the frame around the sketch's native surface.
      Frame frame = (Frame) SwingUtilities.getWindowAncestor((Component) Ui.app.getSurface().getNative());
      Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }
  }

  // Lines a robot may send that the stand-in does not, written from the far end of a null-modem pty pair.
  @Test
  void mtMovesToARowInTheTableWhereverItStandsAndSwStopsPlay() throws Exception {
    Process cable = new ProcessBuilder("socat", "PTY,link=/dev/ttyUSB8,raw,echo=0", "PTY,link=/tmp/ttyUSB8.far,raw,echo=0").start();
    Ui.waitFor(() -> new File("/tmp/ttyUSB8.far").exists());
    try (FileOutputStream far = new FileOutputStream("/tmp/ttyUSB8.far")) {
      Ui.reset();
      Ui.duplicate(2);
      connectAndSend("/dev/ttyUSB8");
      // MT 7 on a three-row table moves rowPnt to the last row, 2; OK MT 1 moves it to row 1.
      far.write("MT 7\nXY\n".getBytes());
      Ui.waitFor(() -> "XY".equals(app.msgRx));
      assertEquals(2, app.rowPnt);
      far.write("OK MT 1\n".getBytes());
      Ui.waitFor(() -> "OK MT 1".equals(app.msgRx));
      assertEquals(1, app.rowPnt);

      Ui.click(705, 615);
      assertEquals(1, app.playMode);
      // During play, an SW line sets playMode to 0 and turns usbEn off.
      far.write("SW\n".getBytes());
      Ui.waitFor(() -> app.playMode == 0);
      assertFalse(app.usbEn);
      Ui.click(140, 700, Ui.RIGHT);
    } finally {
      cable.destroy();
    }
  }
}
