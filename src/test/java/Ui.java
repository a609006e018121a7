import java.util.function.BooleanSupplier;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

// Runs the one sketch of the test run in its window (under Xvfb) and works it
// as a person does: events posted at window positions, then a few frames.
final class Ui {
  static final int LEFT = PApplet.LEFT, RIGHT = PApplet.RIGHT;
  /**
   * Started once, when the class loads, and shared by every test class.
   */
  static final Proc_Move_Trainer_02 app = start();

  private static Proc_Move_Trainer_02 start() {
    Proc_Move_Trainer_02 sketch = new Proc_Move_Trainer_02();
    PApplet.runSketch(new String[] {"Proc_Move_Trainer_02"}, sketch);
    // A few drawn frames show that setup has run before any event is posted.
    waitFor(() -> sketch.frameCount > 3);
    return sketch;
  }

  /**
   * Polls every 10 ms and fails after 15 s, so a state that is never reached fails the test rather
   * than hanging it.
   */
  static void waitFor(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 15000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      sleep(10);
    }
  }

  static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  static void frames(int n) {
    // Waits n frames, for the sketch handles posted events while drawing.
    int last = app.frameCount + n;
    waitFor(() -> app.frameCount >= last);
  }

  static void mouse(int action, int x, int y, int button, int count) {
    app.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, button, count));
  }

  static void move(int x, int y) {
    mouse(MouseEvent.MOVE, x, y, 0, 0);
    frames(2);
  }

  static void press(int x, int y, int button) {
    mouse(MouseEvent.MOVE, x, y, 0, 0);
    mouse(MouseEvent.PRESS, x, y, button, 1);
    frames(2);
  }

  static void release(int x, int y) {
    mouse(MouseEvent.RELEASE, x, y, 0, 1);
    frames(2);
  }

  static void click(int x, int y) {
    click(x, y, LEFT);
  }

  static void click(int x, int y, int button) {
    // A move first, so the press lands on the given spot.
    mouse(MouseEvent.MOVE, x, y, 0, 0);
    mouse(MouseEvent.PRESS, x, y, button, 1);
    mouse(MouseEvent.RELEASE, x, y, button, 1);
    frames(2);
  }

  // Click-hold on a button whose mouseDown, run by the repeat timer, ends the repeat.
  static void hold(int x, int y) {
    press(x, y, LEFT);
    waitFor(() -> app.mDwn == 0);
    release(x, y);
  }

  static void drag(int x, int y) {
    mouse(MouseEvent.DRAG, x, y, LEFT, 0);
    frames(2);
  }

  // Press, drag to (toX, toY), release.
  static void drag(int x, int y, int toX, int toY) {
    press(x, y, LEFT);
    drag(toX, toY);
    release(toX, toY);
  }

  static void wheel(int x, int y, int count) {
    mouse(MouseEvent.MOVE, x, y, 0, 0);
    mouse(MouseEvent.WHEEL, x, y, 0, count);
    frames(2);
  }

  static void key(int action, char key, int code) {
    app.postEvent(new KeyEvent(null, System.currentTimeMillis(), action, 0, key, code));
    frames(2);
  }

  static void type(char key, int code) {
    key(KeyEvent.PRESS, key, code);
    key(KeyEvent.RELEASE, key, code);
  }

  static void shift(Runnable clicks) {
    // Shift stays down for every click in the runnable.
    key(KeyEvent.PRESS, (char) PApplet.CODED, PApplet.SHIFT);
    clicks.run();
    key(KeyEvent.RELEASE, (char) PApplet.CODED, PApplet.SHIFT);
  }

  // Clicks the duplicate-row button n times.
  static void duplicate(int n) {
    for (int i = 0; i < n; i++) click(660, 600);
  }

  // Screen reset (click-hold on the logo): one default row; then screen 0.
  static void reset() {
    // The logo hold keeps the current screen, so screen 0 is chosen afterwards.
    hold(30, 720);
    screen(0);
  }

  // Left-clicks on the mode button until screen n shows.
  static void screen(int n) {
    while (app.Scrn != n) click(410, 20);
  }

  // The 13 values of a table row.
  static int[] row(int r) {
    // Row r starts at index r * 13; row 2 spans 26 to 38.
    return java.util.Arrays.copyOfRange(app.ArrayVal, r * 13, r * 13 + 13);
  }
}
