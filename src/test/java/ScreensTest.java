/*
 * Checks the walk screen (screen 2): its fields and their limits, the Calc button that writes a
 * walk into the table, and the simulation's play, loop, pause and stop. It also checks the table
 * on screen 1, the help line, the mouse overlay and the reset hold. Each test reads the sketch's
 * fields after posted Ui events. leftT2 gathers the left leg's T2 max, min and mid angles with
 * CalcNomStepsLft so all four can be compared at once.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

// Jobs 11 to 14: the walk screen, screen 1, the help line and the screen reset.
class ScreensTest {
  final Proc_Move_Trainer_02 app = Ui.app;

  int[] leftT2() {
    return new int[] {app.T2maxAngLft, app.T2minAngLft, app.T2midAngLft, app.CalcNomStepsLft};
  }

  // Job 11 ---------------------------------------------------------------

  @Test
  void walkFieldsCalcAndTheSimulation() {
    Ui.reset();
    Ui.screen(2);
    Ui.click(109, 417);
    Ui.click(780, 417);
    Ui.click(316, 483);
    Ui.click(573, 483);
    Ui.click(446, 467);
    // One click on each of five fields moves each value by one, for example T2maxAngLft from 90 to
    // 89.
    assertArrayEquals(new int[] {89, 51, 41, 139, 51},
        new int[] {app.T2maxAngLft, app.T2minAngRht, app.WalkLift, app.T1maxAngRht, app.Speed});
    // These two clicks bring T2maxAngLft back to 90 and Speed back to 50; the click in the view
    // puts GndY 12 above GndYM.
    Ui.click(50, 385);
    Ui.click(410, 467);
    assertArrayEquals(new int[] {90, 50}, new int[] {app.T2maxAngLft, app.Speed});
    Ui.click(400, 300);
    assertEquals(app.GndYM + 12, app.GndY);

    // Calc writes over 50 rows, and the last one is a goto to row 1.
    Ui.click(410, 515);
    assertTrue(app.rowNum > 50);
    assertArrayEquals(new int[] {-1, 1, 1}, Arrays.copyOf(Ui.row(app.rowNum - 1), 3));

    // Play once sets WalkSim to 1, and the run sets it to 0 with "Sim End"; the next buttons give
    // 2, then -2 (pause) and then 0 (stop).
    Ui.click(705, 615);
    assertEquals(1, app.WalkSim);
    Ui.waitFor(() -> app.WalkSim == 0);
    assertEquals("Sim End", app.msgTx);

    Ui.click(733, 615);
    assertEquals(2, app.WalkSim);
    Ui.click(763, 615);
    assertEquals(-2, app.WalkSim);
    assertEquals("Sim Pause", app.msgTx);
    Ui.click(792, 615);
    assertEquals(0, app.WalkSim);
    assertEquals("Sim Stopped", app.msgTx);
  }

  @Test
  void fieldsStopAtTheirLimitsAndT2MinStaysTenBelowMax() {
    Ui.reset();
    Ui.screen(2);
    // Dragging T1 far right and one more raise keep T1maxAngLft at 160.
    Ui.drag(128, 483, 700, 483);
    Ui.click(147, 483);
    assertEquals(160, app.T1maxAngLft);

    Ui.drag(128, 417, -22, 417);
    // Dragged far left, max stops at 40 with min 30 and mid (40 + 30) / 2 = 35; a lower click
    // gives 39, 29, 34, so min stays 10 below max.
    assertArrayEquals(new int[] {40, 30, 35, 11}, leftT2());
    Ui.click(109, 417);
    assertArrayEquals(new int[] {39, 29, 34, 11}, leftT2());
    Ui.click(280, 417);
    Ui.click(316, 417);
    Ui.click(316, 417);
    assertArrayEquals(new int[] {40, 30, 35, 11}, leftT2());
  }

  @Test
  void calcStartsEveryLeftLegAtTheLeftMiddle() {
    Ui.reset();
    Ui.screen(2);
    // Two 30-pixel drags give max 100, min 60, mid 80 and 41 steps; Calc then starts the left leg
    // in row 24 at that middle, 80.
    Ui.drag(128, 417, 158, 417);
    Ui.drag(302, 417, 332, 417);
    assertArrayEquals(new int[] {100, 60, 80, 41}, leftT2());
    Ui.click(410, 515);
    assertEquals(80, Ui.row(24)[10]);
  }

  @Test
  void theSimulationRunsSpeedPauseAndGotoCommands() {
    Ui.reset();
    Ui.screen(2);
    // Speed is lowered with Shift before a Speed command (code 2) and a pause (code 3) are put in
    // rows 1 and 2; the run takes at least 1.5 s and ends with Speed 1.
    Ui.shift(() -> {
      for (int i = 0; i < 5; i++) Ui.click(377, 467);
    });
    Ui.click(660, 560);
    Ui.click(410, 467);
    Ui.click(628, 630);
    Ui.click(660, 600);
    assertArrayEquals(new int[] {2, 1, 3, 1}, new int[] {Ui.row(1)[1], Ui.row(1)[2], Ui.row(2)[1], Ui.row(2)[2]});
    long start = System.currentTimeMillis();
    Ui.click(705, 615);
    Ui.waitFor(() -> app.WalkSim == 0);
    assertTrue(System.currentTimeMillis() - start >= 1500);
    assertEquals(1, app.Speed);

    Ui.reset();
    Ui.screen(2);
    // With a goto to row 0 at the end, play once stops with "Sim Terminated" at row 0; the looping
    // run is still going after 1.5 s and is stopped last.
    Ui.click(120, 605);
    Ui.click(24, 630);
    Ui.click(660, 600);
    Ui.click(705, 615);
    Ui.waitFor(() -> app.WalkSim == 0);
    assertEquals("Sim Terminated", app.msgTx);
    assertEquals(0, app.rowPnt);
    Ui.click(733, 615);
    Ui.sleep(1500);
    assertEquals(2, app.WalkSim);
    assertEquals(0, app.rowPnt);
    Ui.click(792, 615);
  }

  // Job 12 ---------------------------------------------------------------

  @Test
  void screenOneHasTheLegViewAndATallTable() {
    Ui.reset();
    Ui.duplicate(2);
    Ui.screen(1);
    // Screen 1 places the table elsewhere: 165,310 edits column 0 of row 0, pointing at 620,200
    // sets rowColPnt to 2, and the step button stays at 90,527.
    Ui.click(165, 310);
    assertEquals(1, Ui.row(0)[0]);
    Ui.move(620, 200);
    assertEquals(2, app.rowColPnt);
    Ui.click(90, 527);
    assertEquals(2, app.DegStep);
    Ui.screen(0);
  }

  // Job 13 ---------------------------------------------------------------

  @Test
  void theHelpLineAndTheMouseOverlay() {
    Ui.reset();
    // Hovering sets Help$ to the text for the control under the mouse, and clicks at 20,20 toggle
    // mON between 1 and 0.
    Ui.move(410, 20);
    assertEquals("Change App modes.", app.Help$);
    Ui.move(705, 577);
    assertEquals("M0 store. Click to recall. Click-hold to store data.", app.Help$);
    Ui.click(20, 20);
    assertEquals(1, app.mON);
    Ui.click(20, 20);
    assertEquals(0, app.mON);
  }

  // Job 14 ---------------------------------------------------------------

  @Test
  void holdingTheLogoStartsAfreshOnTheSameScreen() {
    Ui.reset();
    Ui.click(775, 30);
    Ui.click(90, 527);
    Ui.screen(2);
    // The reset hold keeps screen 2 but restores 1 row, DegStep 1 and the default row.
    Ui.hold(30, 720);
    assertEquals(2, app.Scrn);
    assertEquals(1, app.rowNum);
    assertEquals(1, app.DegStep);
    assertArrayEquals(new int[] {0, 0, 95, 0, 0, 85, 0, 0, 95, 0, 0, 85, 30}, Ui.row(0));
    Ui.screen(0);
  }
}
