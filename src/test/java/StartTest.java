/*
 * Checks the window title, its size of 824 by 760 and the start state: screen 0 with one default
 * row. Left clicks on the mode button then step through screens 1, 2, 0, a right click goes back
 * to 2, and the last click returns to 0.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

// Job 1: start and screens.
class StartTest {
  final Proc_Move_Trainer_02 app = Ui.app;

  @Test
  void opensOnScreenZeroAndTheModeButtonStepsThroughTheScreens() {
    Ui.reset();
    assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.getTitle().equals("RoboDog Move Trainer")));
    assertEquals(824, app.width);
    assertEquals(760, app.height);
    assertEquals(0, app.Scrn);
    assertEquals(1, app.rowNum);
    assertArrayEquals(new int[] {0, 0, 95, 0, 0, 85, 0, 0, 95, 0, 0, 85, 30}, Ui.row(0));

    int[] seen = new int[4];
    for (int i = 0; i < 3; i++) {
      Ui.click(410, 20);
      seen[i] = app.Scrn;
    }
    Ui.click(410, 20, Ui.RIGHT);
    seen[3] = app.Scrn;
    assertArrayEquals(new int[] {1, 2, 0, 2}, seen);
    Ui.click(410, 20);
  }
}
