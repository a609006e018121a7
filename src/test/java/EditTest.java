/*
 * Drives the one running move-trainer sketch through Ui with posted mouse and key events, then
 * checks its public fields: ArrayVal (13 ints per table row), DegStep, Speed, rowNum, rowPnt, the
 * selection, the clipboard banks and the help and message texts. Every test starts with Ui.reset,
 * because all tests share the sketch and its state carries over. A row whose column 0 is -1 is a
 * command row, with its code in column 1 and, for a goto, its target row in column 2. ctrl and
 * clipboard feed the copy and paste tests.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import processing.event.KeyEvent;

// Jobs 2 to 8: editing the move table on screen 0.
// Table rows on screen 0: the current row at y 605, the one after it at 629,
// the ones before it at 582 and 560.
class EditTest {
  /**
   * The sketch Ui started once for the whole run.
   */
  final Proc_Move_Trainer_02 app = Ui.app;

  /**
   * Sends a press and a release with the same char and key code; chars 3 with code 67 and 22 with
   * code 86 are what Ctrl+C and Ctrl+V produce.
   */
  void ctrl(char key, int code) {
    Ui.key(KeyEvent.PRESS, key, code);
    Ui.key(KeyEvent.RELEASE, key, code);
  }

  void clipboard(String text) {
    // The selection is also its own clipboard owner, so the sketch reads this text when it pastes.
    StringSelection selection = new StringSelection(text);
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
  }

  // Job 2 ----------------------------------------------------------------

  @Test
  void servoButtonsSliderEscAndTheStepAndSpeedCounters() {
    Ui.reset();
    // The default row holds 95 in column 2: the click at x 154 gives 96 and the one at x 192 gives
    // 95 again.
    Ui.click(154, 135);
    assertEquals(96, app.ArrayVal[2]);
    Ui.click(192, 135);
    assertEquals(95, app.ArrayVal[2]);

    // The drag takes the angle to 86 and Escape, sent while the button is still down, puts back
    // the 95 it had at the press; only then is the release posted.
    Ui.press(170, 135, Ui.LEFT);
    Ui.drag(200, 135);
    assertEquals(86, app.ArrayVal[2]);
    Ui.type((char) 27, 27);
    assertEquals(95, app.ArrayVal[2]);
    Ui.release(200, 135);

    // DegStep starts at 1 after a reset: two clicks at x 90 and one at x 20 leave 2, and x 55 then
    // gives 3.
    Ui.click(90, 527);
    Ui.click(90, 527);
    Ui.click(20, 527);
    assertEquals(2, app.DegStep);
    Ui.click(55, 527);
    assertEquals(3, app.DegStep);
    // From 51, two clicks at x 730 give 49 and one at x 760 gives 50.
    Ui.click(800, 527);
    assertEquals(51, app.Speed);
    Ui.click(730, 527);
    Ui.click(730, 527);
    assertEquals(49, app.Speed);
    Ui.click(760, 527);
    assertEquals(50, app.Speed);
  }

  @Test
  void anAngleStopsAtItsLimits() {
    Ui.reset();
    // Column 0 starts at 0 and this click leaves it there.
    Ui.click(292, 398);
    assertEquals(0, app.ArrayVal[0]);
    // Dragging the slider far left gives 130, and a raise click afterwards keeps 130, so 130 is
    // the bound for that servo.
    Ui.drag(170, 135, 0, 135);
    assertEquals(130, app.ArrayVal[2]);
    Ui.click(154, 135);
    assertEquals(130, app.ArrayVal[2]);
  }

  @Test
  void pairButtonsCopyLinkPowerAndTranspose() {
    Ui.reset();
    // Column 2 takes 85, the default of its pair column 5.
    Ui.click(206, 135);
    assertEquals(85, app.ArrayVal[2]);
    // Once the pair is linked, one raise moves both columns 2 and 5 to 86.
    Ui.click(224, 135);
    Ui.click(154, 135);
    assertEquals(86, app.ArrayVal[2]);
    assertEquals(86, app.ArrayVal[5]);

    // The power click adds 200 to the angle: 86 becomes 286.
    Ui.click(173, 158);
    assertEquals(286, app.ArrayVal[2]);

    Ui.click(329, 398);
    Ui.click(360, 420);
    assertEquals(0, app.ArrayVal[0]);
    assertEquals(1, app.ArrayVal[3]);
  }

  @Test
  void triangleButtonsAndTheirDragMoveALeg() {
    Ui.reset();
    // A click below the triangle centre (y 540) gives 1 in column 0, and one above it (y 495)
    // gives 0.
    Ui.click(250, 540);
    assertEquals(1, app.ArrayVal[0]);
    Ui.click(250, 495);
    assertEquals(0, app.ArrayVal[0]);

    // A 30-pixel drag down moves two joints of the leg by different amounts: column 0 to 10 and
    // column 1 to 5.
    Ui.drag(250, 515, 250, 545);
    assertEquals(10, app.ArrayVal[0]);
    assertEquals(5, app.ArrayVal[1]);
  }

  // Job 3 ----------------------------------------------------------------

  @Test
  void cellClicksChangeAnglesStepsProfilesAndCommands() {
    Ui.reset();
    // Two left clicks and one right click on the column 0 cell of the current row net one step up,
    // from 0 to 1.
    Ui.click(165, 605);
    Ui.click(165, 605);
    Ui.click(165, 605, Ui.RIGHT);
    assertEquals(1, app.ArrayVal[0]);
    // Column 12 starts at 30: the click gives 31, the one at x 525 adds 200 to make 231, and a
    // click-hold there takes the 200 off again.
    Ui.click(560, 605);
    assertEquals(31, app.ArrayVal[12]);
    Ui.click(525, 605);
    assertEquals(231, app.ArrayVal[12]);
    Ui.hold(525, 605);
    assertEquals(31, app.ArrayVal[12]);

    // This inserts command row 1 as -1, 3, 1; the later click at x 300 on the current row, now row
    // 1, raises its value 2 (index 13 + 2) from 1 to 2.
    Ui.click(628, 630);
    assertArrayEquals(new int[] {-1, 3, 1}, Arrays.copyOf(Ui.row(1), 3));
    Ui.click(300, 605);
    assertEquals(2, app.ArrayVal[13 + 2]);
  }

  @Test
  void aClickChangesTheSameJointInAllSelectedRows() {
    Ui.reset();
    // Three rows, with the current one at y 605; rows 1 and 2 are selected by their cells at x
    // 120, and row 0 stays unselected and keeps its 0.
    Ui.duplicate(2);
    Ui.click(120, 582);
    Ui.click(120, 605);
    Ui.click(165, 605);
    assertArrayEquals(new int[] {1, 1}, new int[] {Ui.row(1)[0], Ui.row(1)[9]});
    assertArrayEquals(new int[] {1, 1}, new int[] {Ui.row(2)[3], Ui.row(2)[6]});
    assertEquals(0, Ui.row(0)[0]);
    // With row 0 also selected, a right click leaves column 0 at 0 in all three rows.
    Ui.click(120, 560);
    Ui.click(165, 605, Ui.RIGHT);
    assertArrayEquals(new int[] {0, 0, 0}, column0(3));
  }

  @Test
  void aRightClickMovesALinkedServoDownAndKeepsThePowerOffset() {
    Ui.reset();
    // Linked columns 2 and 5 (95 and 85) both go down by one to 94 and 84, so the difference of 10
    // is kept.
    Ui.click(224, 135);
    Ui.click(225, 605, Ui.RIGHT);
    assertArrayEquals(new int[] {94, 84}, new int[] {app.ArrayVal[2], app.ArrayVal[5]});
    // After the click at 310,420, a right click on column 0 from 0 gives 200 and not a negative
    // angle.
    Ui.click(310, 420);
    Ui.click(165, 605, Ui.RIGHT);
    assertEquals(200, app.ArrayVal[0]);
    // After the click at 637,420, raising the selected row gives 201 in both column 0 and column
    // 9.
    Ui.click(637, 420);
    Ui.click(120, 605);
    Ui.click(165, 605);
    assertArrayEquals(new int[] {201, 201}, new int[] {app.ArrayVal[0], app.ArrayVal[9]});
  }

  @Test
  void keyRTogglesARateOnlyInsideTheTable() {
    Ui.reset();
    Ui.duplicate(2);
    // y 560 is row 0 here, two rows before the current row 2; R over it is refused with the
    // first-line error.
    Ui.move(165, 560);
    Ui.type('r', 82);
    assertEquals("Error - first line", app.msgTx);
    // Over row 1, R puts 400 into its column 0 (index 13), and a second R gives 0 again.
    Ui.move(165, 582);
    Ui.type('r', 82);
    assertEquals(400, app.ArrayVal[13]);
    Ui.type('r', 82);
    assertEquals(0, app.ArrayVal[13]);
  }

  @Test
  void fillColoursSpanEachColumnsLowestAndHighestAngle() {
    Ui.reset();
    // The frames let the draw loop fill MinA and MaxA; with only the default row, column 2 has 95
    // as both its lowest and highest angle.
    Ui.frames(3);
    assertEquals(95, app.MinA[2]);
    assertEquals(95, app.MaxA[2]);
  }

  // Job 4 ----------------------------------------------------------------

  @Test
  void insertButtonsAddRowsAndCommands() {
    Ui.reset();
    // One duplicate and one insert give 3 rows, and the new row 2 starts with -1 (index 26), so it
    // is a command row.
    Ui.click(660, 600);
    Ui.click(628, 560);
    assertEquals(3, app.rowNum);
    assertEquals(-1, app.ArrayVal[2 * 13]);
    Ui.click(628, 595);
    Ui.click(628, 630);
    Ui.click(628, 670);
    Ui.click(660, 560);
    Ui.click(660, 630);
    Ui.click(660, 670);
    Ui.click(636, 30);
    Ui.click(706, 30);
    Ui.click(775, 30);
    Ui.click(775, 65);
    // After the command inserts and the clicks at y 30, rows 2 to 6 hold command codes 3, 5, 2, 4,
    // 6 and rows 7 to 10 hold column 0 values 85, 130, 160, 0.
    assertEquals(11, app.rowNum);
    int[] codes = new int[5];
    for (int r = 2; r < 7; r++) codes[r - 2] = Ui.row(r)[1];
    assertArrayEquals(new int[] {3, 5, 2, 4, 6}, codes);
    int[] firstServo = new int[4];
    for (int r = 7; r < 11; r++) firstServo[r - 7] = Ui.row(r)[0];
    assertArrayEquals(new int[] {85, 130, 160, 0}, firstServo);

    // With Shift down, the click at 636,30 adds no row and the count stays 11.
    Ui.shift(() -> Ui.click(636, 30));
    assertEquals(11, app.rowNum);

    // The clipboard gets 200 MemSet lines; after the click-hold paste and one more insert click
    // the table has 200 rows, with 90 in column 0 of row 0.
    clipboard("MemSet(90,90,90,90,90,90,90,90,90,90,90,90,30);\n".repeat(200));
    Ui.hold(792, 650);
    Ui.click(628, 560);
    assertEquals(200, app.rowNum);
    assertEquals(90, app.ArrayVal[0]);
  }

  @Test
  void duplicateRightInsertsBeforeAndShiftMakesAnIntermediateRow() {
    Ui.reset();
    // Column 0 reads 0 in row 0 and 160 in row 1; a right click on duplicate puts the copy before
    // the current row and leaves rowPnt at 1.
    Ui.click(775, 30);
    Ui.click(660, 600, Ui.RIGHT);
    assertArrayEquals(new int[] {0, 160, 160}, new int[] {Ui.row(0)[0], Ui.row(1)[0], Ui.row(2)[0]});
    assertEquals(1, app.rowPnt);
    Ui.click(598, 560);
    // With Shift, the new row 1 is midway between its neighbours: (0 + 160) / 2 = 80.
    Ui.shift(() -> Ui.click(660, 600));
    assertArrayEquals(new int[] {0, 80, 160}, new int[] {Ui.row(0)[0], Ui.row(1)[0], Ui.row(2)[0]});
  }

  @Test
  void gotoNeedsASelectedRowAndOverwritesACurrentGoto() {
    Ui.reset();
    // With no row selected the goto button adds nothing; once row 0 is selected it inserts row 1
    // as -1, 1, 0, a goto to row 0.
    Ui.click(24, 630);
    assertEquals(1, app.rowNum);
    Ui.click(120, 605);
    Ui.click(24, 630);
    assertArrayEquals(new int[] {-1, 1, 0}, Arrays.copyOf(Ui.row(1), 3));
    Ui.click(120, 582);
    Ui.move(24, 630);
    // Over a goto row with a row selected, the help text offers to overwrite it, and the click
    // keeps 2 rows.
    assertEquals("Overwrite a GOTO branch, to a selected row.", app.Help$);
    Ui.click(24, 630);
    assertEquals(2, app.rowNum);

    // The first click adds a Speed row (3 rows); over that row the help text changes, and the
    // second click edits it instead of adding one.
    Ui.click(660, 560);
    Ui.move(660, 560);
    assertEquals("Click to change 'Speed' command.", app.Help$);
    Ui.click(660, 560);
    assertEquals(3, app.rowNum);
  }

  // Job 5 ----------------------------------------------------------------

  @Test
  void selectedRowsMoveReverseAndCopyAndPaste() {
    Ui.reset();
    Ui.click(636, 30);
    Ui.click(706, 30);
    Ui.click(775, 30);
    Ui.click(120, 560);
    // The Shift-click extends the selection from row 0 to row 1, so SelCnt is 2.
    Ui.shift(() -> Ui.click(120, 582));
    assertEquals(2, app.SelCnt);
    Ui.click(87, 670);
    Ui.click(87, 560);
    Ui.click(55, 670);
    // After the move and reverse clicks, column 0 of the four rows reads 0, 130, 85, 160.
    assertArrayEquals(new int[] {0, 130, 85, 160}, column0(4));
    // Ctrl+C copies the two selected rows, and CopyCnt records 2.
    ctrl((char) 3, 67);
    assertEquals(2, app.CopyCnt);
    Ui.click(120, 560);
    Ui.click(120, 582);
    // Both rows are clicked off before Ctrl+V; the table still has 4 rows and nothing stays
    // selected.
    ctrl((char) 22, 86);
    assertEquals(4, app.rowNum);
    assertEquals(0, app.SelCnt);
  }

  // Rows 0 to 5 with a goto to row 2 at row 1 and one to row 5 at the end; rows 2 and 3
  // are copied and pasted over row 4, then after row 2.
  @Test
  void pasteOverASelectionOfAnotherSizeMovesOnlyGotoTargetsAfterIt() {
    Ui.reset();
    Ui.duplicate(4);
    Ui.click(598, 577);
    Ui.click(120, 652);
    Ui.click(24, 630);
    Ui.click(598, 650);
    Ui.click(120, 605);
    Ui.click(24, 630);
    Ui.click(598, 577);
    Ui.click(120, 652);
    Ui.click(120, 676);
    ctrl((char) 3, 67);
    Ui.click(120, 652);
    Ui.click(120, 676);
    Ui.click(598, 675);
    Ui.click(120, 676);
    ctrl((char) 22, 86);
    // Two copied rows pasted over one selected row turn 7 rows into 8: the end goto moves its
    // target from 5 to 6, and the goto to row 2, which lies before the paste, keeps 2.
    assertEquals(8, app.rowNum);
    assertArrayEquals(new int[] {-1, 1, 2}, Arrays.copyOf(Ui.row(1), 3));
    assertArrayEquals(new int[] {-1, 1, 6}, Arrays.copyOf(Ui.row(7), 3));
    Ui.click(598, 675);
    ctrl((char) 22, 86);
    // Pasting after row 2 adds two more rows (10): row 1 still points to 2 and the end goto, now
    // row 9, points to 8.
    assertArrayEquals(new int[] {2, 8}, new int[] {Ui.row(1)[2], Ui.row(9)[2]});
  }

  /**
   * Column 0 of rows 0 to n - 1, read through Ui.row.
   */
  int[] column0(int n) {
    int[] c = new int[n];
    for (int r = 0; r < n; r++) c[r] = Ui.row(r)[0];
    return c;
  }

  @Test
  void cutCalculateAndTransposeActOnTheSelectedRows() {
    Ui.reset();
    Ui.click(154, 135);
    Ui.click(120, 605);
    Ui.click(87, 630);
    // Column 2 was raised to 96; after the selected row is transposed, columns 2 and 5 hold 95 and
    // 84.
    assertArrayEquals(new int[] {95, 84}, new int[] {Ui.row(0)[2], Ui.row(0)[5]});
    Ui.click(120, 605);
    Ui.click(636, 30);
    Ui.click(165, 605);
    Ui.click(775, 30);
    Ui.click(120, 582);
    // Calculate at 55,630 writes 86 into column 12 of the selected row 1.
    Ui.click(55, 630);
    assertEquals(86, Ui.row(1)[12]);
    Ui.click(87, 630);
    assertArrayEquals(new int[] {85, 86}, new int[] {Ui.row(1)[0], Ui.row(1)[3]});
    // The cut at 24,597 removes the selected row, leaving 2 rows whose column 0 is 0 and 160.
    Ui.click(24, 597);
    assertArrayEquals(new int[] {0, 160}, column0(2));
    assertEquals(2, app.rowNum);
  }

  @Test
  void aShiftRangeEndsAtTheClickedRow() {
    Ui.reset();
    Ui.duplicate(5);
    Ui.click(598, 560);
    Ui.click(598, 560);
    Ui.click(120, 605);
    // The second Shift-click ends the range at the row clicked, so five rows are selected and
    // Select[6] stays false.
    Ui.shift(() -> Ui.click(120, 652));
    Ui.shift(() -> Ui.click(120, 560));
    assertEquals(5, app.SelCnt);
    assertFalse(app.Select[6]);
  }

  @Test
  void pastingWithNothingCopiedSaysSo() {
    Ui.reset();
    // With nothing copied, Ctrl+V only sets the message and leaves the single row.
    ctrl((char) 22, 86);
    assertEquals("No copied data", app.msgTx);
    assertEquals(1, app.rowNum);
  }

  // Job 6 ----------------------------------------------------------------

  @Test
  void arrowsKeysAndTheWheelMoveThroughRows() {
    Ui.reset();
    Ui.duplicate(3);
    int[] seen = new int[8];
    // On four rows, clicks at x 598 set rowPnt to 0, 1, 3 and 2. Up arrow (38) then gives 1, down
    // arrow (40) gives 2, the wheel forward gives 3 and the wheel back gives 2.
    Ui.click(598, 577);
    seen[0] = app.rowPnt;
    Ui.click(598, 675);
    seen[1] = app.rowPnt;
    Ui.click(598, 650);
    seen[2] = app.rowPnt;
    Ui.click(598, 560);
    seen[3] = app.rowPnt;
    Ui.type((char) 0xffff, 38);
    seen[4] = app.rowPnt;
    Ui.type((char) 0xffff, 40);
    seen[5] = app.rowPnt;
    Ui.wheel(300, 605, 1);
    seen[6] = app.rowPnt;
    Ui.wheel(300, 605, -1);
    seen[7] = app.rowPnt;
    assertArrayEquals(new int[] {0, 1, 3, 2, 1, 2, 3, 2}, seen);
  }

  // Job 7 ----------------------------------------------------------------

  @Test
  void aBankStoresOnHoldAndRecallsOnClick() {
    Ui.reset();
    Ui.click(705, 577);
    // A click on an empty bank only reports that it is empty.
    assertEquals("Data store M0 is empty", app.msgTx);
    Ui.duplicate(2);
    // The click-hold stores the 3 rows in M0. Clearing leaves 1 row, and a click recalls all 3.
    Ui.hold(705, 577);
    assertEquals(3, app.M0);
    Ui.hold(720, 650);
    assertEquals(1, app.rowNum);
    Ui.click(705, 577);
    assertEquals("Data loaded from M0", app.msgTx);
    assertEquals(3, app.rowNum);
  }

  // Job 8 ----------------------------------------------------------------

  @Test
  void clearCopyAndPasteThroughTheClipboard() {
    Ui.reset();
    Ui.click(636, 30);
    Ui.click(628, 630);
    int[][] before = {Ui.row(0), Ui.row(1), Ui.row(2)};
    // The table (two rows from the top-bar click and a command row) goes out at 763,650. Clearing
    // leaves 1 row, and the paste at 792,650 brings back the same 3 rows.
    Ui.click(763, 650);
    Ui.hold(720, 650);
    assertEquals(1, app.rowNum);
    Ui.hold(792, 650);
    assertEquals(3, app.rowNum);
    assertArrayEquals(before, new int[][] {Ui.row(0), Ui.row(1), Ui.row(2)});

    // Text that does not read as rows is refused with a message, and the 3 rows stay.
    clipboard("not a move");
    Ui.hold(792, 650);
    assertEquals("Clipboard data is invalid", app.msgTx);
    assertEquals(3, app.rowNum);
  }
}
