/*
 * Implements a Processing sketch that edits and plays back a move table for a four-legged walker
 * with twelve servos: up to 200 rows of twelve joint angles plus a step count, or command rows,
 * shown on three screens and streamed over a serial port. Mouse and key handlers change shared
 * globals, mainly ArrayVal, AngVal and rowPnt, and set drawFlag. draw() repaints once per flag and
 * runs timers for held-button repeats, the ping, the simulator and the output queue. usbPortWrite
 * queues text that usbPortOp sends in slices of at most 64 characters, and serialEvent handles
 * replies one line at a time.
 */
import processing.core.PApplet;
import processing.core.PImage;
import processing.serial.Serial;
import processing.event.MouseEvent;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class Proc_Move_Trainer_02 extends PApplet {

/**
 * Opened by getCOMPort at 115200 baud; every direct use is guarded by comFlag being above 0, which
 * getCOMPort and closeCOMPort clear when they shut the port.
 */
Serial usbPort;
/**
 * AR, AG and AB are the fill colour that getAngFillCol computes for one table cell and drawAngFill
 * paints behind it; setDefaults starts them at 255.
 */
int AB;
int AG;

/**
 * Index 0 to 11 of the angle field under the mouse, or -1. Help_Message sets it on hover, and
 * drawAngField, drawWalkLegs, keyToggleRate and changeCmdVal read it.
 */
int AngField = -1;
/**
 * AngLast and AngLast0 hold the previous angles of the joints being moved, so each change can be
 * passed as a difference in AngDif to moveLinkedVal and adjustLinkVal.
 */
int AngLast;
int AngLast0;
int AngDif;
/**
 * AngPwr and AngRate are side outputs of getAngVal: AngPwr is false when the cell carried the +200
 * offset, AngRate true when it carried +400. They describe only the most recent getAngVal call, so
 * callers must read them right after it.
 */
boolean AngPwr;
boolean AngRate;
/**
 * Holds the screen across the reset in mouseDown, because setup() calls setDefaults, which puts
 * Scrn back to 0.
 */
int ScrnLast;
int AR;
/**
 * BR, BG and BB are the background colour of text fields and TR, TG and TB the text colour; the
 * draw helpers set them just before each drawTxtCtrField, drawTxtField or drawTxtNF call.
 */
int BB;
int BG;
/**
 * Set by drawRowValues and getStrArrayVal once a blank command row is met, so the remaining fields
 * of that row print as spaces.
 */
boolean Blank;
int BR;
/**
 * Ride heights from calcRideHeights and Calc_Walk, in the units of the 75.22 and 103.5 link
 * lengths used there.
 */
int CalcMaxHgtLft;
int CalcMaxHgtRht;
/**
 * Step counts per side, T2 max minus T2 min plus one, refreshed by calcMidSteps and Calc_Walk.
 */
int CalcNomStepsLft;
int CalcNomStepsRht;
/**
 * Cmd is true while drawRowValues prints a command row; CmdCode and CmdVal0 keep that row's code
 * and argument for the text decoded in its fourth column, and changeCmdVal reuses them while
 * editing.
 */
boolean Cmd;
int CmdCode;
/**
 * For/Next state of Walk_Sim: the remaining loop count and the row to return to.
 */
int CmdForNum;
int CmdForRow;
/**
 * CmdRow and CmdType describe the current row (rowPnt), not the hovered one, and are refreshed on
 * each Help_Message call.
 */
boolean CmdRow;
int CmdType;
int CmdVal0;
/**
 * Above 0 while usbPort is open; the output timer, ping and every direct write test it.
 */
int comFlag;
int comListLength;
String comName;
/**
 * Index into Serial.list() of the port last tried; getCOMPort advances it before each attempt.
 */
int comPnt;
/**
 * Number of rows held in CopyMem by copyRows; below 1 pasteRows only sets its message and returns.
 */
int CopyCnt;
/**
 * Clipboard text built by copyToClipboard, one MemSet line per row.
 */
String CopyData = "";
String CR = "\r\n";
/**
 * Serial input not yet ended by LF; serialEvent appends each chunk and cuts off one line at a
 * time.
 */
String data = "";
/**
 * Non-zero asks draw() to repaint the whole window once; draw() clears it after painting.
 */
int drawFlag;
/**
 * Degrees per step that calcSelSteps divides angle changes by, kept between 1 and 30.
 */
int DegStep;
/**
 * Scratch end points that drawWalkLegs reuses for each limb it draws.
 */
int DX0;
int DX1;
int DY0;
int DY1;
/**
 * Lamp state for drawEchoLamp; toggled by toggleEcho and set true again whenever serial data
 * arrives.
 */
boolean Echo;
/**
 * Walk-screen field being dragged, 0 to 6 as in adjustField, and its value when the drag began.
 */
int FieldTgt = 0;
int FieldVal = 0;
/**
 * Column numbers of the twelve joints inside a table row, set by setDefaults: FR 0 to 2, FL 3 to
 * 5, RR 6 to 8, RL 9 to 11. The help text calls suffix 3 the shoulder, 2 the upper leg and 1 the
 * lower leg.
 */
int FL1;
int FL2;
int FL3;
/**
 * Argument given to new Flag command rows; changeCmdVal stores the last edited Flag value here.
 */
int Flag;
/**
 * Clamp range of the field adjustField is dragging, loaded on the first drag step.
 */
int FldLL;
int FldUL;
/**
 * This numbering matches the field codes that adjustField, incField and decField switch on, with 6
 * standing for WalkLift.
 */
final int FldT1maxLft = 0;
final int FldT1maxRht = 1;
final int FldT2maxLft = 2;
final int FldT2minLft = 3;
final int FldT2maxRht = 4;
final int FldT2minRht = 5;
final int FldT1WlkLft = 6;
int FR1;
int FR2;
int FR3;
int GndY;
int GndYM;
/**
 * Help$ is the hover text drawn at the bottom, "-" when no control is under the mouse; HelpLast$
 * keeps the previous text so a redraw is requested only when it changes.
 */
String Help$;
String HelpLast$;
/**
 * Raised while calcRates rewrites the table; Help_Message returns at once while it is above 0.
 */
int HelpOFF;
/**
 * Grid row under the mouse, or -1; drawAngPos and drawWalkLegs show that row instead of rowPnt.
 */
int HelpRowPnt;
/**
 * Knee positions of the four legs from the last drawWalkLegs, which Help_Message_2 uses to detect
 * hovering over a knee.
 */
int HX0;
int HX1;
int HX2;
int HX3;
int HY0;
int HY1;
int HY2;
int HY3;
/**
 * Background images of screens 0, 1 and 2, loaded in setup.
 */
PImage img0;
PImage img1;
PImage img2;
/**
 * Step size of held buttons; it grows as IncCnt passes 10 and mouseReleased sets it back to 1.
 */
int Inc;
int IncCnt;
int index;
/**
 * Period in ms of the general timer in draw(); with 20 ms, mDwn counts of 25 and 50 mean 0.5 s and
 * 1 s.
 */
int interval;
int JoyX0;
int JoyX1;
/**
 * keyDwn, keyESC and keySHIFT mirror the keyboard; keySHIFT switches many clicks to their
 * quick-value or range variants.
 */
int keyDwn;
boolean keyESC;
boolean keySHIFT;
int LastVal;
int LF;
/**
 * Row counts saved in memory banks Mem0 to Mem3; 0 means the bank is empty and recall only shows a
 * message.
 */
int M0;
int M1;
int M2;
int M3;
/**
 * Countdown in timer ticks before mouseDown fires as a held-button repeat; 0 stops repeats.
 */
int mDwn;
/**
 * Mouse button of the last press, compared with LEFT to choose increase or decrease, insert after
 * or before.
 */
int mB;
/**
 * Non-zero shows the crosshair and coordinates drawn by drawMouseXY.
 */
int mON;
/**
 * mX and mY are the latest mouse position; mXD and mYD the position at press or hover, which the
 * row and column lookups use.
 */
int mX;
int mXD;
int mY;
int mYD;
/**
 * Texts shown in the port, receive and send status fields.
 */
String msgCOM;
String msgRx;
String msgTx;
/**
 * Joint pair of the running handle drag, kept so mouseDragged_0 can continue it; MultiPnt is 1
 * while that drag is active.
 */
int Multi0;
int Multi1;
int MultiPnt;
/**
 * Mouse position last drawn by drawMouseXY, so the overlay is redrawn only on movement.
 */
int mXL;
int mYL;
int MXDL;
int MYDL;
/**
 * Offset between the press position and the slider knob, so a drag moves the knob without a jump.
 */
int mXOff;
/**
 * nextWiFims is the next millis() for usbPortOp, nextMillis the next general tick.
 */
int nextWiFims;
int nextMillis;
/**
 * Argument given to new Pause command rows; changeCmdVal stores the last edited Pause value here.
 */
int Pause;
/**
 * Ticks left before a "#" is queued; every send and receive resets it, so it only goes out after
 * PingMax idle ticks.
 */
int Ping = 50;
int PingMax = Ping;
/**
 * 0 stopped, 1 playing once, 2 playing repeatedly, on the device or in the simulator.
 */
int playMode;
/**
 * Values captured by SHIFT right-click and applied by SHIFT left-click; -1 means none captured
 * yet.
 */
int QuickAng;
int QuickRate;
int QuickStep;
/**
 * True when some angle cell of an angle row carries the +400 rate offset.
 */
boolean Rated;
/**
 * Set whenever table data change; draw() then calls calcRates before painting.
 */
boolean rateFlag;
String Released$ = "12/10/2020";
int RL1;
int RL2;
int RL3;
/**
 * Column 0 to 11 under the mouse for the magenta box drawn by drawColHighlight, or -1.
 */
int rowColPnt;
/**
 * rowPnt is the current row, shown in the controls and sent to the device; rowNum is the number of
 * rows in use.
 */
int rowPnt;
int RR1;
int RR2;
int RR3;
/**
 * Last chunk returned by readString.
 */
String Rx$;
/**
 * Receive lamp countdown in ticks; serialEvent sets 3, about 60 ms of green lamp.
 */
int RxB;
/**
 * Active screen: 0 move trainer, 1 tall grid, 2 walk simulator.
 */
int Scrn;
/**
 * True while the row being drawn is selected, so its cells use the yellow background.
 */
boolean Sel;
/**
 * SelCnt counts selected rows; SelLast is the row of the last selection click, the other end of a
 * SHIFT range, or -1.
 */
int SelCnt;
int SelLast;
boolean Send;
String Sep$;
/**
 * Column moved by the running slider drag, read again by mouseDragged_0 and ESC.
 */
int servoOE;
int servoTgt;
/**
 * Walk_Sim plays rows sim1st to simEnd; simPnt is the next row it will process.
 */
int sim1st;
int simEnd;
int simPnt;
int SL0;
int SL1;
int SL1Av;
int SL2;
int SL2Av;
int SL3;
int SL3Av;
int SL4;
/**
 * Non-zero while a slider or walk-field drag is in progress; the first drag step loads offsets or
 * start values while it is still 0.
 */
int sliderDwn;
/**
 * Profile letter of the last step value formatted by getStrArrayVal.
 */
String Slope$;
/**
 * Speed and its range SpeedLL to SpeedUL; the simulator waits 1000 / Speed ms per step, so 50
 * gives 20 ms.
 */
int Speed;
int SpeedDef;
int SpeedLL;
int SpeedUL;
int SR0;
int SR1;
int SR1Av;
int SR2;
int SR2Av;
int SR3;
int SR3Av;
int SR4;
/**
 * Default step count written into new and cleared rows.
 */
int Steps;
/**
 * t0 and t1 time successive Walk_Sim steps for its status message.
 */
int t0;
int t1;
/**
 * Walk-screen trajectory angles: T1 max, T2 max and min per side, and T2 mid derived by
 * calcMidSteps.
 */
int T1maxAngLft;
int T1maxAngRht;
int T2maxAngLft;
int T2maxAngRht;
int T2midAngLft;
int T2midAngRht;
int T2minAngLft;
int T2minAngRht;
int TB;
int TG;
/**
 * Direction of the last single power toggle: 1 power restored, 2 power removed, 0 none; holding
 * the button applies it to all joints.
 */
int togPwr;
int TR;
/**
 * Tx_t0 is the millis() of the last serial write and Tx_t1 the time until the next reply arrived.
 */
int Tx_t0;
int Tx_t1;
/**
 * Pending serial output, drained by usbPortOp at most WiFiPW characters per WiFiInt ms.
 */
String usbBuff;
/**
 * When false, usbPortWrite drops messages other than "#", so edits stay local.
 */
boolean usbEn;
/**
 * Queue length seen by the last usbPortOp run; the send lamp is red while it is above 0.
 */
int usbLen;
String usbMsg;
/**
 * Counts ticks 0 to 19; drawTxMsg shows the red frame only in the upper half, giving a blink.
 */
int usbOnCnt;
/**
 * Walk state: WalkLift degrees subtracted from a lifted leg's lower joint, WalkNext the millis()
 * of the next sim step, WalkSim 0 off, 1 once, 2 loop, negative paused.
 */
int WalkHeight;
int WalkLift;
int WalkNext;
int WalkSim;
int WalkDelay;
int WalkSteps;
/**
 * Period in ms and maximum characters per write for the output queue.
 */
int WiFiInt;
int WiFiPW;

// ---- Array Dimensions
int rowDepth = 200;
/**
 * Highest row index, 199.
 */
int rowMax = rowDepth - 1;
int rowNum = 1;
int rowWidth = 13;
/**
 * Total cells, 200 x 13 = 2600; Select and the memory banks share this size.
 */
int arrayMax = rowDepth * rowWidth;

/**
 * Angles of the current row exactly as stored, offsets included; index 12 is not a joint.
 */
int[] AngVal = {0, 0, 90, 0, 0, 90, 0, 0, 90, 0, 0, 90, 0};
/**
 * Per-column angle limits used by every edit path; shoulder columns 2, 5, 8 and 11 have narrow
 * ranges.
 */
int[] AngVLL = {0, 0, 70, 0, 0, 50, 0, 0, 70, 0, 0, 50, 0};
int[] AngVUL = {160, 140, 130, 160, 140, 110, 160, 140, 130, 160, 140, 110, 0};
/**
 * The move table: row r occupies ArrayVal[r*13] to ArrayVal[r*13+12]. Columns 0 to 11 are angles
 * with optional +200 and +400 offsets, column 12 the step count, whose +200, +400 or +600 selects
 * a rate profile. A negative first cell marks a command row with its code in column 1 and argument
 * in column 2.
 */
int[] ArrayVal = new int[arrayMax];
/**
 * Device channel of each column, used in ST messages; column 0 goes to channel 1, column 3 to
 * channel 0.
 */
int[] Ch = {1, 3, 5, 0, 2, 4, 14, 12, 10, 15, 13, 11};
int[] CopyMem = new int[arrayMax];
/**
 * Slider knob positions in pixels, from JoyXLL to JoyXUL per column, kept in step with AngVal by
 * setSliderX and readXSlider.
 */
int[] JoyXval = new int[13];
int[] JoyXLL = new int[13];
int[] JoyXUL = {360, 200, 200, 360, 200, 200, 360, 200, 200, 360, 200, 200, 360};
/**
 * Link mode per column: 0 free, 1 paired with the other side, plus 2 added by multi-link for all
 * four legs.
 */
int[] Link = new int[13];
int[] Mem0 = new int[arrayMax];
int[] Mem1 = new int[arrayMax];
int[] Mem2 = new int[arrayMax];
int[] Mem3 = new int[arrayMax];
/**
 * Per-column extremes over all angle rows, refreshed by getMinMaxAng for cell shading.
 */
int[] MaxA = new int[rowWidth];
int[] MinA = new int[rowWidth];
/**
 * Selection flag per row index.
 */
boolean[] Select = new boolean[arrayMax];
/**
 * Copy of the current row's angles taken at each mouse press: the baseline of handle drags and
 * what ESC restores.
 */
int[] Temp = new int[rowWidth];

/****************************************************************************************************/

public void setup() {

  // setDefaults must run first: ClearArray writes Steps into each row, and with comFlag now 0 the
  // "MC." it queues is dropped rather than sent.
  setDefaults();

  // Mode 0 also loads row 0 into AngVal and the sliders.
  ClearArray(0);
  ClearLinks();
  ClearSelect();

  // Setup Slider Pos
  setSliderX();

  //*** Windows Characteristics **************************************************

  // Sketch Window Title
  surface.setTitle("RoboDog Move Trainer");

  // Load PNGs
  img0 = loadImage("Move Trainer 0.png");
  img1 = loadImage("Move Trainer 1.png");
  img2 = loadImage("Move Trainer 2.png");

  // Run Port Scan and Reset Port
  getCOMPort();

  // Text Size
  textSize(13);

  // By now getCOMPort has stepped comPnt to the next listed port and tried to open it.
  println("Ready!");

  // Timer Interrupt Next Interrupt
  nextMillis = millis() + interval;
  nextWiFims = millis() + WiFiInt;

} //setup()

/**********************************************************************/

public void draw() {

  // The window is only repainted when something set drawFlag, so handlers just flag changes
  // instead of drawing.
  if (drawFlag > 0) {
    // Rates are recomputed before painting so interpolated cells show their new values.
    if (rateFlag) {
      calcRates();
    }

    // Each screen paints its background image and its own widgets; the grid and status parts after
    // this block are shared by all screens.
    if (Scrn == 0) { 
      background(img0);
      drawAngles();
      drawAngField();
      drawRates();
      drawLinks();
      drawDegSteps();
      drawSpeed();
    } else if (Scrn == 1) {
      background(img1);
      drawAngPos();
      drawAngField();
      drawDegSteps();
      drawSpeed();
    } else {
      background(img2);
      drawWalkLegs();
      drawWalkAngles();
    }

    drawHidden();
    drawArrayRows();
    drawMemBars();
    drawCOMMsg();
    drawRxMsg();
    drawTxMsg();
    drawUsbLamp();
    drawTxRxTime();
    drawEchoLamp();
    drawHelp();

    // rowColPnt comes from the hover code in Help_Message.
    if (rowColPnt >= 0) {
      drawColHighlight();
    } //if

    drawFlag = 0;
  } //if (drawFlag > 0)

  // The crosshair check runs every frame, outside the drawFlag test; drawMouseXY itself skips
  // unchanged positions.
  if (mON > 0) {
    drawMouseXY();
  }

  //******************************************************************
  //*** Timer Section *******
  //******************************************************************

  if (millis() >= nextWiFims) {
    // Output queue timer, every WiFiInt ms.
    nextWiFims += WiFiInt;
    // After a stall the next time moves to now plus one period instead of firing a burst of
    // catch-up ticks.
    if (nextWiFims < millis()) nextWiFims = millis() + WiFiInt;

    // --Timed Functions--
    if (comFlag > 0) {
      usbPortOp();  // read-serial-port, only when open
    } else {
      // With no open port pending output is discarded.
      usbBuff = "";  //  empty buffer
    }

  } //WiFi Interval




  // -- Walk Simulation
  if (WalkSim > 0) {
    // Walk_Sim sets WalkNext itself, so rows with more steps hold longer; a paused sim has WalkSim
    // below 0 and never reaches here.
    if (millis() >= WalkNext) {
      // t1 is the time since the previous sim step, shown in its status message.
      t1 = millis() - t0;
      Walk_Sim();
      t0 = millis();
    }
  }  // if (WalkSim)




  // -- Interval Timer --
  if (millis() >= nextMillis) {
    // General tick driving button repeat, ping and lamps.
    nextMillis += interval;
    // Same resync as the output timer.
    if (nextMillis < millis()) nextMillis = millis() + interval;

    // --Timed Functions--

    // Rated Key Repeat
    if (mDwn > 0) {     
      // Held-button repeat: mousePressed loads 25 ticks, about 0.5 s, before the first repeat, and
      // each repeat reloads 5 ticks, about 0.1 s.
      mDwn--;
      if (mDwn < 1) {
        mDwn = 5;
        mouseDown();
      }
    }  // if (mDwn > 0)


    // Ping Interval
    Ping--;
    // Ping counts down each tick and is reset by every send and receive, so "#" goes out only
    // after PingMax idle ticks, 50 x 20 ms = 1 s.
    if (Ping < 1) {
      Ping = PingMax;
      usbPortWrite("#");  // Ping
    }


    // USB Receive Lamp Off
    if (RxB > 0) RxB = RxB - 1;


    // USB In-Use Lamp
    usbOnCnt++;
    // Redrawing when usbOnCnt reaches 10 and when it wraps makes the send-field frame blink with a
    // 400 ms period.
    if (usbOnCnt == 10) {
      drawFlag = 1;
    }  // Draw
    if (usbOnCnt >= 20) {
      usbOnCnt = 0;
      drawFlag = 1;
    }  // Draw

  } //******* Interval **************************************************
}  // Draw --------------------------------------------------------------------------

/**********************************************************************/

public void keyPressed() {

  // Processing closes the sketch on ESC, so the key is cleared and ESC() cancels a drag instead.
  if ( key == ESC ) {
    keyESC = true;
    key = 0;  // remove ESC so the sketch does not exit
    ESC();
    return;
  } //if


  // A key press ends the hover row preview.
  HelpRowPnt = -1;
  keyDwn = 1;
  if (keyCode == DOWN) {
    incRowPnt();
  } else if (keyCode == SHIFT) {
    keySHIFT = true;
  } else if (keyCode == UP) {
    decRowPnt();
  } else if (keyCode == 88) {   //  X
    // With Ctrl held, key carries the ASCII control code: 24 for X, 22 for V and 3 for C.
    if (key == 24) cutRows();  // CNTL-X
  } else if (keyCode == 86) {  // V
    if (key == 22) pasteRows();  // CNTL-V
  } else if (keyCode == 82) {  //  R  Toggle Rate
    // R toggles rate on the hovered cell and returns at once.
    keyToggleRate();
    return;
  } else if (keyCode == 67) {  // C
    if (key == 3) copyRows();  // CNTL-C
  } else {
    // Other keys are only echoed to the console.
    println("key: "+key);
    println("int key: "+(int)key);
    println("keyCode: "+keyCode);
    println();
  }
} //keyPressed

public void keyReleased() {
  // Any release clears all modifier flags, so SHIFT actions end with the first key released.
  keyDwn = 0;
  keySHIFT = false;
  keyESC = false;
}  // key-Released

public void mouseDragged() {
  // Drag coordinates are copied first because the drag handlers read mX and mY, not mouseX.
  mX = mouseX;
  mY = mouseY;

  if (Scrn == 0) {
    mouseDragged_0();
  } else if (Scrn == 1) {
    mouseDragged_1();
  } else {
    mouseDragged_2();
  }
} //mouseDragged

/**********************************************************************/

public void mouseDragged_0() {

  //************************************************************
  // ** Screen0: Angle Sliders, Links Simulation Display
  //************************************************************

  if (sliderDwn > 0) {
    // While a slider drag is active servoTgt names the column to move.
    readXSlider(servoTgt);
    return;
  }

  // ---- Link Simulation Multi-Move ---------------
  if (MultiPnt > 0) {
    // Continues the handle drag started in mousePressed_0 with the pair kept in Multi0 and Multi1.
    MultiMoveXY(Multi0, Multi1);
    return;
  }
}  // mouseDragged_0()

public void mouseDragged_1() {

  // Do Nothing

} // mouseDragged_1()

public void mouseDragged_2() {

  //************************************************************
  // ** Screen2: Walk Field Sliders
  //************************************************************

  if (sliderDwn > 0) {
    // FieldTgt was set by the click that started the drag.
    adjustField(FieldTgt);
    return;
  }
}

//**********************************************************************************************************************************************

public void mouseDown() {

  //************************************************************
  // ** Generic Event Processing
  //************************************************************

  // ** Timer Slider Pause
  if (sliderDwn > 0) {
    // mouseDown is the held-button repeat fired by the draw() timer, not a mouse event. A slider
    // drag stops the repeat here because its drag handler already does the work.
    mDwn = 0;  // Turn Off Timer for Slider
    return;
  }

  // ** Timer Multi Pause
  if (MultiPnt > 0) {
    // Same for a running handle drag.
    mDwn = 0;
    return;
  }

  // ---- Toggle Power
  if (togPwr > 0) {
    // A held power button applies the direction of the first toggle to all twelve joints once.
    togglePwrAll();
    return;
  }

  // Only the plus and minus buttons repeat per screen; other controls act once in mousePressed.
  if (Scrn == 0) {

    // Screen0 - Move Trainer

    mouseDown_0();
  } else if (Scrn == 1) {

    // Screen1

    mouseDown_1();
  } else {

    // Screen2 - Walk Simulator

    mouseDown_2();
  } //if(), else if(), else


  // --  Other Window Buttons ----------------------------------------

  int zmY = 547;
  // The grid starts higher on screen 1, which shows 27 rows.
  if (Scrn == 1) {
    zmY = 41;
  }

  // -------array manipulation-------

  if (mY >= zmY && mY <= 686) {

    // Holding on a grid cell keeps stepping the angle or step count under the original press
    // position mXD, mYD.
    if (mX >= 154 && mX < 494) {
      // Edit Values
      changeAngleVal();
      return;
    } else if (mX >= 543 && mX < 582) {
      // Change Steps
      changeSteps();
      return;
    } else if (mX >= 512 && mX < 537) {
      // Reset Step Rates
      mDwn = 0;
      // Holding the profile cell, for which mousePressed set mDwn 50, resets every row's profile;
      // clearing mDwn makes it happen once.
      resetStepRates();
      return;
    } //if, else
  } // if if

  if (mY >= 548 && mY <= 684) {
    // --- Array Controls ---

    // Arrow Buttons
    if (mX >= 585 && mX <= 611) {
      // Holding the arrows scrolls rows; output is disabled first, so the rows passed over are not
      // sent.
      if (mY < 566) {    // Move Up

        // Disable USB
        usbEn = false;
        // Decrement Row
        decRowPnt();
        return;
      } else if (mY >= 666) {  // Move Down

        // Disable USB
        usbEn = false;
        // Increment Row
        incRowPnt();
        return;
      } // if (Arrow Up), else if (Arrow Down)
    } //if (mX >= 585 && mX <= 611)

    if (mY >= 559 && mY <= 595) {
      // ---- Memory Bank ----
      if (mX >= 691 && mX < 719) {  // Save Mem0
        // A memory button held for 50 ticks (1 s) stores; clearing mDwn also stops mouseReleased
        // from recalling the same bank.
        mDwn = 0;
        storeM0();  // Save to Mem
        return;
      } else if (mX >= 719 && mX < 749) {
        mDwn = 0;
        storeM1();  // Save to Mem
        return;
      } else if (mX >= 749 && mX < 778) {
        mDwn = 0;
        storeM2();  // Save to Mem
        return;
      } else if (mX >= 778 && mX <= 807) {
        mDwn = 0;
        storeM3();  // Save to Mem
        return;
      }
    } // if (mY >= 559 && mY <= 595)

    if (mY >= 636 && mY <= 671) {

      // Clear and paste also need the 1 s hold set in mousePressed; ClearArray(1) skips the device
      // clear message and the AngVal refresh.
      if (mX >= 691 && mX < 749) {
        // Clear
        ClearArray(1);
        ClearSelect();
        mDwn = 0;
        cursor(ARROW);
        return;
      }
      else if (mX >= 778 && mX < 807) {  // Paste
        // Replaces the table with the MemSet entries found in the clipboard.
        getTextFromClipboard();  // Copy from clipboard
        ClearSelect();
        ClearLinks();
        mDwn = 0;
        cursor(ARROW);
        return;
      }
    } // if (mY >= 636 && mY <= 671)

  } // if (mY >= 548 && mY <= 684)

  if (mY >= 703 && mY < 741) {
    // Holding the logo for 1 s reinitialises the sketch; Scrn is restored afterwards because
    // setDefaults resets it to 0.
    if (mX >= 12 && mX <= 49) {
      // Screen Reset
      ScrnLast = Scrn;
      mDwn = 0;
      closeCOMPort();
      setup();
      Scrn = ScrnLast;  // restore screen
    } //if
  } // if

} // mouseDown     ------------------------------------------


/**********************************************************************/

public void mouseDown_0() {

  // -- Push X Slider Buttons (Up/Down Servo Angle)

  if (mY >= 122 && mY <= 148) {
    // Repeat targets on screen 0 mirror the single-click layout in mousePressed_0: an increase and
    // a decrease button for each joint.
    if (mX >= 148 && mX < 160 ) {  // RF
      incXSlider(FR3);
      return;
    } else if (mX > 186 && mX <= 198) {
      decXSlider(FR3);
      return;
    } else if (mX >= 250 && mX < 262 ) {    // LF
      incXSlider(FL3);
      return;
    } else if (mX > 287 && mX <= 299) {
      decXSlider(FL3);
      return;
    } else if (mX >= 376 && mX < 388 ) {  // RR
      incXSlider(RR3);
      return;
    } else if (mX > 413 && mX <= 425) {
      decXSlider(RR3);
      return;
    } else if (mX >= 476 && mX < 488 ) {  // LR
      incXSlider(RL3);
      return;
    } else if (mX > 514 && mX <= 526) {
      decXSlider(RL3);
      return;
    }

    //  *****************************************************************************************
  } else if (mY >= 260 && mY <= 286) {
    if (mX >= 174 && mX < 186 ) {  //  RF
      incXSlider(FR2);
      return;
    } else if (mX > 211 && mX <= 223) {
      decXSlider(FR2);
      return;
    } else if (mX >= 275 && mX < 287 ) {  // LF
      incXSlider(FL2);
      return;
    } else if (mX > 312 && mX <= 324) {
      decXSlider(FL2);
      return;
    } else if (mX >= 400 && mX < 412 ) {  // RR
      incXSlider(RR2);
      return;
    } else if (mX > 438 && mX <= 450) {
      decXSlider(RR2);
      return;
    } else if (mX >= 501 && mX < 513 ) {  // LR
      incXSlider(RL2);
      return;
    } else if (mX > 539 && mX <= 551) {
      decXSlider(RL2);
      return;
    }

    // *****************************************************************************************
  } else if (mY >= 385 && mY <= 411) {
    // On the lower-joint row the left button decreases and the right one increases, the reverse of
    // the rows above.
    if (mX >= 286 && mX < 298) {  // RF
      decXSlider(FR1);
      return;
    } else if (mX > 323 && mX <= 335) {
      incXSlider(FR1);
      return;
    } else if (mX >= 385 && mX < 397) {  // LF
      decXSlider(FL1);
      return;
    } else if (mX > 422 && mX <= 434) {
      incXSlider(FL1);
      return;
    } else if (mX >= 512 && mX < 524) {  // RR
      decXSlider(RR1);
      return;
    } else if (mX > 549 && mX <= 561) {
      incXSlider(RR1);
      return;
    } else if (mX >= 612 && mX < 624) {  // LR
      decXSlider(RL1);
      return;
    } else if (mX > 649 && mX <= 661) {
      incXSlider(RL1);
      return;
    }
  } //if



  // -- Triangle Buttons - Move Link Simulation Display

  if (mY >= 488 && mY <= 545 && mX >= 222 && mX <= 607) {

    // The handle block has three bands: the top triangle lowers, the middle side arrows step the
    // upper joint, the bottom triangle raises.
    if (mY <= 502) {

      if (mX >= 235 && mX <= 265) {
        MultiDecY(FR1, FR2);
        return;
      } else if (mX >= 337 && mX <= 367) {
        MultiDecY(FL1, FL2);
        return;
      } else if (mX >= 462 && mX <= 491) {
        MultiDecY(RR1, RR2);
        return;
      } else if (mX >= 564 && mX <= 594) {
        MultiDecY(RL1, RL2);
        return;
      }
    } else if (mY <= 531) {
      if (mX <= 235) {
        incXSlider(FR2);
      }
      if (mX >= 265 && mX <= 277) {
        decXSlider(FR2);
        return;
      } else if (mX >= 324 && mX <= 337) {
        incXSlider(FL2);
        return;
      } else if (mX >= 367 && mX <= 380) {
        decXSlider(FL2);
        return;
      } else if (mX >= 449 && mX <= 462) {
        incXSlider(RR2);
        return;
      } else if (mX >= 491 && mX <= 504) {
        decXSlider(RR2);
        return;
      } else if (mX >= 551 && mX <= 564) {
        incXSlider(RL2);
        return;
      } else if (mX >= 594 && mX <= 607) {
        decXSlider(RL2);
        return;
      }
    } else {
      if (mX >= 235 && mX <= 265) {
        MultiIncY(FR1, FR2);
        return;
      } else if (mX >= 337 && mX <= 367) {
        MultiIncY(FL1, FL2);
        return;
      } else if (mX >= 462 && mX <= 491) {
        MultiIncY(RR1, RR2);
        return;
      } else if (mX >= 564 && mX <= 594) {
        MultiIncY(RL1, RL2);
        return;
      }
    } //if (mY <= 502)
  } // if (mY >= 488 && mY <= 545 && mX >= 222 ...



  // Lower Row Controls ------------------
  // Degrees +/- Buttons

  if (mY >= 515 && mY <= 539) {
    // DegStep Buttons
    if (mX >= 12 && mX < 31 ) {  // Degree Step--
      // Degrees-per-step and speed steppers repeat while held.
      decDegSteps();
      return;
    } else if (mX >= 81 && mX <= 99) {  // Degree Step++
      incDegSteps();
      return;
    } // if (Dec), else if(Inc)

    // Speed/Rate Buttons
    else if (mX >= 722 && mX < 740 ) {   // Speed--
      decSpeed();
      return;
    } else if (mX >= 791 && mX <= 809) {  // Speed++
      incSpeed();
      return;
    }
  } //if
} // mouseDown_0

//**********************************************************************************************************************************************

public void mouseDown_1() {


  // Lower Row Controls ------------------
  if (mY >= 515 && mY <= 539) {
    // Only the two steppers repeat on screen 1.
    if (mX >= 12 && mX < 31) {  //  Degree Step--
      decDegSteps();
      return;
    } else if (mX >= 81 && mX <= 99) {  // Degree Step++
      incDegSteps();
      return;
    } // if (Dec, Inc)
    else if (mX >= 722 && mX < 740 ) {   // Speed--
      decSpeed();
      return;
    } else if (mX >= 791 && mX <= 809) {  // Speed ++
      incSpeed();
      return;
    }
  }
} // mouseDown_1

//**********************************************************************************************************************************************

public void mouseDown_2() {


  //************************************************************
  // ** Screen2: Process Mouse Button Events on Screen
  //************************************************************

  // ------------------------------------------------
  // Slider_Slope Buttons -------------------------

  if (mY >= 404 && mY <= 430) {

    // Walk field steppers: codes 2 and 3 are the left T2 max and min, 4 and 5 the right ones.
    if (mX >= 103 && mX < 115 ) {
      decField(2);
      return;
    } else if (mX >= 141 && mX <= 153) {
      incField(2);
      return;
    } else if (mX >= 273 && mX < 295 ) {
      decField(3);
      return;
    } else if (mX >= 310 && mX <= 322) {
      incField(3);
      return;
    } else if (mX >= 567 && mX < 579 ) {
      decField(4);
      return;
    } else if (mX >= 605 && mX <= 617) {
      incField(4);
      return;
    } else if (mX >= 737 && mX < 749 ) {
      decField(5);
      return;
    } else if (mX >= 774 && mX <= 786) {
      incField(5);
      return;
    }
  }

  // ------------------------------------------------
  // Slider_Step Time Buttons -------------------------

  if (mY >= 454 && mY <= 480) {

    // Speed stepper of the walk screen.
    if (mX >= 368 && mX < 386 ) {
      decSpeed();
      return;
    } else if (mX >= 437 && mX <= 455) {
      incSpeed();
      return;
    }
  }

  // ------------------------------------------------
  // Slider_Height Buttons -------------------------

  if (mY >= 470 && mY <= 496) {

    // T1 max steppers: left code 0, right code 1.
    if (mX >= 103 && mX < 115 ) {
      decField(0);
      return;
    } else if (mX >= 141 && mX <= 153) {
      incField(0);
      return;
    } else if (mX >= 567 && mX < 579 ) {
      decField(1);
      return;
    } else if (mX >= 605 && mX <= 617) {
      incField(1);
      return;
    }
  }
} // mouseDown_2


/**********************************************************************/

public void mouseMoved() {
  // Hover also sets mXD and mYD, so row and column lookups follow the mouse until a press.
  mX = mouseX;
  mY = mouseY;
  mXD = mX;
  mYD = mY;

  // Recomputes hover help together with the hovered row, field and column.
  Help_Message();

  if (mON > 0) {
    drawFlag = 1;
  }
} // mouseMoved


public void mousePressed(){       // ****************** MOUSE PRESSED ********************
	// mDwn 25 arms the held-button repeat; later branches may set 50 for hold-only buttons or 0.
	mX = mouseX;mY=mouseY;mB = mouseButton;mDwn = 25;
	cursor(HAND);
	// The top-left 50 x 50 corner toggles the coordinate overlay.
	if(mX<50 && mY<50){
		if(mON <1)mON =1;			
		else{mON = 0;drawFlag =1;}				    	
	}
	mXD = mX;mYD=mY;
	// The current row is saved so ESC can undo a drag and handle drags have a fixed baseline.
	grabRowInTemp( rowPnt);
	// screen selector: left button steps forward, other buttons step back
	if(mX>=377 && mX<=446 && mY<36){
		if(mB == LEFT) {
			Scrn++;
			if(Scrn>2)Scrn=0;
			}
		else {
			Scrn--;
			if(Scrn<0)Scrn=2;
			}
			drawFlag = 1;mDwn=0;WalkSim = 0;return;				  
		}
	// Pose buttons: left click inserts after the current row, right before, and SHIFT sends the
	// pose without inserting.
	if(mY>=13 && mY<=47){
		if(mX>=601 && mX<671){
			insertRest();
			}
		else if(mX>=671 && mX<741){
			insertReady();
			}
		else if(mX>=741 && mX<=810){
			insertStand();
			}
		}
	else if(mY>=48 && mY<=82){
		// The two left buttons in this band have no action.
		if(mX>=601 && mX<671){
			return;
			}
		else if(mX>=671 && mX<741){
			return;
			}
		else if(mX>=741 && mX<=810){	
			insertSquat();
			}
		}
	// Screen handlers run next; the checks below still run after them.
	if(Scrn==0) {
		mousePressed_0();
		}
	else if(Scrn==1) {
		mousePressed_1();
		}
	else {
		mousePressed_2();
		}
	// Macro buttons left of the grid act on selected rows; drawHidden greys them out while nothing
	// is selected.
	if(mY>=547 && mY<=686){
		if(mX<=105) {
			if(mY<=580) {
				if(mX>=72 && mX<=102){
					moveSelUp();
				}
			}
				else if(mY<=616) {
					if(mX<39){
						cutRows();
					}
					else if(mX>=39 && mX<71) {
						copyRows();
					}
				}
				else if(mY<=650) {
					if(mX>=9 && mX<39){
						insertGoto();
					}
					else if(mX>=39 && mX<71) {
						calcSelSteps();
					}
					else if(mX>=71 && mX<=102){
						transSel();
				}
				}
				else {
					if(mX>=39 && mX<71) {
						reverseSelRows();
					}
					else if(mX>=71 && mX<=102){
						moveSelDwn();
				}
				}
		}
		// Paste shares its spot with a macro button and acts only while rows are copied.
		if(CopyCnt>0 && mY>575 && mY<=614 && mX>=71 && mX<=102){
			pasteRows();
		}
		// Row navigation column: up, first, last, down.
		if(mX>=585 && mX<=611){
			if(mY<566){
				decRowPnt();
				}
			else if(mY>=566 && mY<589){
				gotoFirst();
				}
			else if(mY>=642 && mY<665){
				gotoLast();
				}
			else if(mY>=665){
				incRowPnt();
				}
			}
		// Insert and delete column.
		if(mX>=614 && mX<=643){
			if(mY>=541 && mY<=576){
				insertBlank();
				}
			else if(mY>=578 && mY<=614){
				deleteRows();
				}
			else if(mY>=616 && mY<=651){
				insertPause();
				}
			else if(mY>=653 && mY<=689){
				insertBalance();
				}
			}
		// Second insert column; the middle button uses newRow to duplicate the current row.
		if(mX>=646 && mX<=675){
			if(mY>=541 && mY<=576){
				insertSpeed();
				}
			else if(mY>=587 && mY<=614){
				newRow();
				}
			else if(mY>=616 && mY<=651){
				InsertFlag();
				}
			else if(mY>=653 && mY<=689){
				InsertExCode();
				}
			}
		// Memory buttons: a short click recalls in mouseReleased, a 1 s hold stores in mouseDown.
		if(mY>=559 && mY<=595){
			if(mX>=691 && mX<719){
				mDwn = 50;
				}
			else if(mX>=719 && mX<749){
				mDwn = 50;
				}
			else if(mX>=749 && mX<778){
				mDwn = 50;
				}
			else if(mX>=778 && mX<808){
				mDwn = 50;
				}
			}
		// Playback buttons need output enabled, except on screen 2 where they run the simulator.
		if((usbEn || Scrn==2) && mY>=598 && mY<=633){
			if(mX>=691 && mX<719){
				playOnce();
				}
			else if(mX>=719 && mX<749){
				playConst();
				}
			else if(mX>=749 && mX<778){
				togglePlayPause();
				}
			else if(mX>=778 && mX<=807){
				playStop();
				}
			}
		// Clear and paste act only after a 1 s hold, handled in mouseDown; copy acts at once.
		if(mY>=636 && mY<=671){
		 if(mX>=691 && mX<749){
			 mDwn = 50;cursor(WAIT);
			 }
		 else if(mX>=749 && mX<778){
			 copyToClipboard();
			 }
		 else if(mX>=778 && mX<807){
			 mDwn = 50;cursor(WAIT);
			 }
		 }
	}
	int zmY=547;
	if(Scrn==1) zmY = 41;
	// Grid cells: select column, angle cells, profile and steps. Each returns so the checks below
	// do not see the click.
	if(mY>=zmY && mY<=686 && mX>=105 && mX<582){
		if(mX>=105 && mX<138) {
			toggleRowSelect();return;
			}
		if(mX>=154 && mX<494){
			changeAngleVal();return;
			}
		if(mX>=512 && mX<537){
			// A click cycles the profile; mDwn 50 lets a 1 s hold reset all rows in mouseDown.
			mDwn = 50;toggleStepRate();return;
			}
		if(mX>=543 && mX<582){
			changeSteps();return;
			}				
		}				
	 // Holding the logo triggers the reset in mouseDown.
	 if(mY>=703 && mY<741){if(mX>=12 && mX<=49){mDwn =50;cursor(WAIT);}}
	 if(mY>=690 && mY<716){
	 	if(mX>=105 && mX<=180){
	 		// Left click steps to the next listed port; right click closes the port.
	 		if(mouseButton==LEFT){getCOMPort();}
	 		else if(mouseButton==RIGHT) closeCOMPort();
	 		}
	 	// Clicking the send field toggles output.
	 	if(mX>=478 && mX<=681){toggleUsbEn();}
	 	}      
	 if(mY>=686 && mY<=721 && mX>=749 && mX<=807){toggleEcho();}
	 // A click where the help text is "-", meaning on no control, clears the selection.
	 if(SelCnt>0 && Help$.equals("-")){
		ClearSelect();
		drawFlag = 1;
	}
}

public void mousePressed_0() {
		// Joint controls act only while the current row holds angles, not a command.
		if(ArrayVal[rowPnt*rowWidth]>=0) {
			if(!Help$.equals("-"))cursor(HAND);
		// Shoulder row: each joint has increase, drag and decrease zones, each side pair has copy,
		// link and copy-back buttons, and the square between the pairs toggles multi-link.
		if(mY>=122 && mY<148){
			if(mX>=148 && mX<160){
				incXSlider(FR3);
				}
			else if(mX>=160 && mX<186){
				readXSlider(FR3);
				}
			else if(mX>=186 && mX<198){
				decXSlider(FR3);
				}
			else if(mX>=198 && mX<215){
				// copyLftToRgt(FL3, FR3) writes FL3's stored value into FR3.
				copyLftToRgt(FL3,FR3);
				}
			else if(mX>=215 && mX<233){
				toggleLink(FR3,FL3);
				}
			else if(mX>=233 && mX<250){
				copyRgtToLft(FR3,FL3);
				}
			else if(mX>=250 && mX<262){
				incXSlider(FL3);
				}
			else if(mX>=262 && mX<=287){
				readXSlider(FL3);
				}
			else if(mX>287 && mX<=299){
				decXSlider(FL3);
				}
			else if(mX>=327 && mX<=353){
				toggleMultiLink(FR3);
				}
			else if(mX>=376 && mX<388){
				incXSlider(RR3);
				}
			else if(mX>=388 && mX<=413){
				readXSlider(RR3);
				}
			else if(mX>413 && mX<=425){
				decXSlider(RR3);
				}
			else if(mX>=425 && mX<441){
				copyLftToRgt(RL3,RR3);
				}
			else if(mX>=441 && mX<459){
				toggleLink(RL3,RR3);
				}
			else if(mX>=459 && mX<476){
				copyRgtToLft(RR3,RL3);
				}
			else if(mX>=476 && mX<488){
				incXSlider(RL3);
				}
			else if(mX>=488 && mX<=514){
				readXSlider(RL3);
				}
			else if(mX>514 && mX<=526){
				decXSlider(RL3);
				}			
			}
		else if(mY>=148 && mY<=168){
			if(mX>=165 && mX<=182){
				togglePwr(FR3);
				}
			else if(mX>=183 && mX<=198){
				toggleRate(FR3);
				}
			else if(mX>=213 && mX<234){
				transFR3FL3();
				}
			else if(mX>=266 && mX<=284){
				togglePwr(FL3);
				}
			else if(mX>=285 && mX<=299){
				toggleRate(FL3);
				}
			else if(mX>=391 && mX<=409){
				togglePwr(RR3);
				}
			else if(mX>=410 && mX<=425){
				toggleRate(RR3);
				}
			else if(mX>=439 && mX<461){
				transRR3RL3();
				}
			else if(mX>=492 && mX<=510){
				togglePwr(RL3);
				}
			else if(mX>=510 && mX<=526){
				toggleRate(RL3);
				}
			}			
		else if(mY>=260 && mY<286){
			if(mX>=174 && mX<186){
				incXSlider(FR2);
				}
			else if(mX>=186 && mX<=211){
				readXSlider(FR2);
				}
			else if(mX>211 && mX<=223){
				decXSlider(FR2);
				}
			else if(mX>=223 && mX<240){
				copyLftToRgt(FL2,FR2);
				}
			else if(mX>=240 && mX<258){
				toggleLink(FR2,FL2);
				}
			else if(mX>=258 && mX<275){
				copyRgtToLft(FR2,FL2);
				}
			else if(mX>=275 && mX<287){
				incXSlider(FL2);
				}
			else if(mX>=287 && mX<=312){
				readXSlider(FL2);
				}
			else if(mX>312 && mX<=324){
				decXSlider(FL2);
				}
			else if(mX>=354 && mX<=379){
				toggleMultiLink(FR2);
				}
			else if(mX>=400 && mX<412){
				incXSlider(RR2);
				}
			else if(mX>=412 && mX<=438){
				readXSlider(RR2);
				}
			else if(mX>438 && mX<=450){
				decXSlider(RR2);
				}
			else if(mX>=450 && mX<467){
				copyLftToRgt(RL2,RR2);
				}
			else if(mX>=467 && mX<485){
				toggleLink(RR2,RL2);
				}
			else if(mX>=485 && mX<501){
				copyRgtToLft(RR2,RL2);
				}
			else if(mX>=501 && mX<513){
				incXSlider(RL2);
				}
			else if(mX>=513 && mX<=539){
				readXSlider(RL2);
				}
			else if(mX>539 && mX<=551){
				decXSlider(RL2);
				}				
			}
		else if(mY>=286 && mY<=305) {
			if(mX>=174 && mX<=188){
				toggleRate(FR2);
				}
			else if(mX>=189 && mX<=206){
				togglePwr(FR2);
				}
			else if(mX>=238 && mX<258){
				transFR2FL2();
				}
			else if(mX>=275 && mX<=289){
				toggleRate(FL2);
				}
			else if(mX>=290 && mX<=308){
				togglePwr(FL2);
				}
			else if(mX>=400 && mX<=415){
				toggleRate(RR2);
				}
			else if(mX>=416 && mX<=434){
				togglePwr(RR2);
				}
			else if(mX>=465 && mX<485){
				transRR2RL2();
				}
			else if(mX>=500 && mX<=516){
				toggleRate(RL2);
				}
			else if(mX>=517 && mX<=535){
				togglePwr(RL2);
				}
			}
		else if(mY>=385 && mY<411){
			if(mX>=286 && mX<298){
				decXSlider(FR1);
				}
			else if(mX>=298 && mX<=323){
				readXSlider(FR1);
				}
			else if(mX>323 && mX<=335){
				incXSlider(FR1);
				}
			else if(mX>=335 && mX<352){
				copyLftToRgt(FL1,FR1);
				}
			else if(mX>=352 && mX<370){
				toggleLink(FR1,FL1);
				}
			else if(mX>=370 && mX<385){
				copyRgtToLft(FR1,FL1);
				}
			else if(mX>=385 && mX<397){
				decXSlider(FL1);
				}
			else if(mX>=397 && mX<=422){
				readXSlider(FL1);
				}
			else if(mX>422 && mX<=434){
				incXSlider(FL1);
				}
			else if(mX>=463 && mX<=489){
				toggleMultiLink(FR1);
				}
			else if(mX>=512 && mX<524){
				decXSlider(RR1);
				}
			else if(mX>=524 && mX<=549){
				readXSlider(RR1);
				}
			else if(mX>549 && mX<=561){
				incXSlider(RR1);
				}
			else if(mX>=561 && mX<578){
				copyLftToRgt(RL1,RR1);
				}
			else if(mX>=578 && mX<596){
				toggleLink(RR1,RL1);
				}
			else if(mX>=596 && mX<612){
				copyRgtToLft(RR1,RL1);
				}
			else if(mX>=612 && mX<624){
				decXSlider(RL1);
				}
			else if(mX>=624 && mX<=649){
				readXSlider(RL1);
				}
			else if(mX>649 && mX<=661){
				incXSlider(RL1);
				}
			}
		else if(mY>=411 && mY<=430) {
			if(mX>=286 && mX<=300){
				toggleRate(FR1);
				}
			else if(mX>=301 && mX<=320){
				togglePwr(FR1);
				}
			else if(mX>=350 && mX<370){
				transFR1FL1();
				}
			else if(mX>=385 && mX<=400){
				toggleRate(FL1);
				}
			else if(mX>=401 && mX<=419){
				togglePwr(FL1);
				}
			else if(mX>=511 && mX<=526){
				toggleRate(RR1);
				}
			else if(mX>=527 && mX<=546){
				togglePwr(RR1);
				}
			else if(mX>=576 && mX<596){
				transRR1RL1();
				}
			else if(mX>=612 && mX<=627){
				toggleRate(RL1);
				}
			else if(mX>=628 && mX<=646){
				togglePwr(RL1);
				}		
		}
	}
	// Multi-move handles; the centre of each handle starts a drag that MultiMoveXY continues from
	// mouseDragged_0.
	if(mY>=488 && mY<=545 && mX>=222 && mX<=607){
		if(mY<=502) {
			if(mX>=235 && mX<=265) {
				MultiDecY(FR1,FR2);return;
			}
			else if(mX>=337 && mX<=367) {
				MultiDecY(FL1,FL2);return;
			}
			else if(mX>=462 && mX<=491) {
				MultiDecY(RR1,RR2);return;
			}
			else if(mX>=564 && mX<=594) {
				MultiDecY(RL1,RL2);return;
			}
		}
		else if (mY <= 531) {
			if(mX<=235) {
				incXSlider(FR2);
			}if(mX>235 && mX<265) {
				MultiMoveXY(FR1,FR2);return;
			}
			else if(mX>=265 && mX<=277) {
				decXSlider(FR2);return;
			}
			else if(mX>=324 && mX<=337) {
				incXSlider(FL2);return;
			}
			else if(mX>337 && mX<367) {
				MultiMoveXY(FL1,FL2);return;
			}
			else if(mX>=367 && mX<=380) {
				decXSlider(FL2);return;
			}
			else if(mX>=449 && mX<=462) {
				incXSlider(RR2);return;
			}
			else if(mX>462 && mX<491) {
				MultiMoveXY(RR1,RR2);return;
			}
			else if(mX>=491 && mX<=504) {
				decXSlider(RR2);return;
			}
			else if(mX>=551 && mX<=564) {
				incXSlider(RL2);return;
			}
			else if(mX>564 && mX<594) {
				MultiMoveXY(RL1,RL2);return;
			}
			else if(mX>=594 && mX<=607) {
				decXSlider(RL2);return;
			}
		}
		else {
			if(mX>=235 && mX<=265) {
				MultiIncY(FR1,FR2);return;
			}
			else if(mX>=337 && mX<=367) {
				MultiIncY(FL1,FL2);return;
			}
			else if(mX>=462 && mX<=491) {
				MultiIncY(RR1,RR2);return;
			}
			else if(mX>=564 && mX<=594) {
				MultiIncY(RL1,RL2);return;
			}
		}
	}
	// Clicking the value itself resets degrees per step to 3 or speed to its default.
	if(mY>=515 && mY<=539){
		if(mX>=12 && mX<31){
			decDegSteps();
			}
		else if(mX>=31 && mX<81){
			resetDegSteps();
			}
		else if(mX>=81 && mX<=99){
			incDegSteps();
			}
		if(mX>=722 && mX<740){
			decSpeed();
			}
		else if(mX>=740 && mX<791){
			resetSpeed();
			}
		else if(mX>=791 && mX<=809){
			incSpeed();
			}	
		}
}

public void mousePressed_1() {
		// Screen 1 only has the two steppers below the tall grid.
		if(mY>=515 && mY<=539){
			if(mX>=12 && mX<31){
				decDegSteps();
				}
			else if(mX>=31 && mX<81){
				resetDegSteps();
				}
			else if(mX>=81 && mX<=99){
				incDegSteps();
				}
			if(mX>=722 && mX<740){
				decSpeed();
				}
			else if(mX>=740 && mX<791){
				resetSpeed();
				}
			else if(mX>=791 && mX<=809){
				incSpeed();
				}	
			}
}

public void mousePressed_2() {
	// The centre button builds a new walk table from the current field settings.
	if(mY>=498 && mY<=533 && mX>=376 && mX<=446) {
		Calc_Walk();return;}
	// A click in the leg drawing moves the ground line just under the lowest foot.
	if(mY>=256 && mY<=358 && mX>=224 && mX<=566){
		setGndY();drawFlag=1;}
	if(mY>=372 && mY<=406){
		// Reset buttons restore one side's trajectory fields to their defaults.
		if(mX>=24 && mX<=78){
			resetLftFlds();
			drawFlag=1;
		}
		else if(mX>=489 && mX<=552){
			resetRhtFlds();
			drawFlag=1;
		}
	}
	 // Each walk field has a minus zone, a drag zone and a plus zone; dragging continues through
	 // adjustField.
	 if(mY>=404 && mY<=430){
		if(mX>=103 && mX<115){
			decField(2);
			}
		else if(mX>=115 && mX<141){
			adjustField(2);
			}
		else if(mX>=141 && mX<=153){
			incField(2);
			}
		if(mX>=273 && mX<295){
			decField(3);
			}
		else if(mX>=295 && mX<310){
			adjustField(3);
			}
		else if(mX>=310 && mX<=322){
			incField(3);
			}
		if(mX>=567 && mX<579){
			decField(4);
			}
		else if(mX>=579 && mX<605){
			adjustField(4);
			}
		else if(mX>=605 && mX<=617){
			incField(4);
			}
		if(mX>=737 && mX<749){
			decField(5);
			}
		else if(mX>=749 && mX<774){
			adjustField(5);
			}
		else if(mX>=774 && mX<=786){
			incField(5);
			}
		}
	 if(mY>=454 && mY<=480){
			if(mX>=368 && mX<386){
				decSpeed();
			}
			else if(mX>=386 && mX<437){
				resetSpeed();
			}
			else if(mX>=437 && mX<=455){
				incSpeed();
			}
	}
	 if(mY>=470 && mY<=496) {
		if(mX>=103 && mX<115){
			decField(0);
			}
		else if(mX>=115 && mX<141){
			adjustField(0);
			}
		else if(mX>=141 && mX<=153){
			incField(0);
			}
		if(mX>=273 && mX<295){
			decField(6);
			}
		else if(mX>=295 && mX<310){
			adjustField(6);
			}
		else if(mX>=310 && mX<=322){
			incField(6);
			}
		if(mX>=567 && mX<579){
			decField(1);
			}
		else if(mX>=579 && mX<605){
			adjustField(1);
			}
		else if(mX>=605 && mX<=617){
			incField(1);
			}
		}
}

public void mouseReleased() {
	mX = mouseX;mY=mouseY;
	// A release while mDwn still counts means the hold was shorter than the store delay, so a
	// memory button recalls its bank.
	if(mDwn>0 && mY>=560 && mY<=596){
		if(mX>=691 && mX<719){
			recallM0();
			}
		else if(mX>=719 && mX<749){
			recallM1();
			}
		else if(mX>=749 && mX<778){
			recallM2();
			}
		else if(mX>=778 && mX<=807){
			recallM3();
			}
		}
	// All press state is reset: repeat, step acceleration, power hold, slider and handle drags.
	Inc = 1 ;IncCnt=0;mDwn = 0;togPwr = 0;sliderDwn = 0;
	MultiPnt = 0;Help_Message();cursor(ARROW);
}

public void mouseWheel(MouseEvent event) {
	int zYLL = 548;
	if(Scrn==1) zYLL = 41;
	HelpRowPnt = -1;
	// Scrolling over the grid moves rowPnt by the wheel count, within 0 to rowNum-1, and sends the
	// new row.
	if(mX>=105 && mX<=582 && mY>=zYLL && mY<= 684){
		int zNew = rowPnt+ event.getCount();
		if(zNew>=0 && zNew<rowNum){
			rowPnt=zNew;
			sendRowData(rowPnt,rowPnt,1);
			setAngValFromRow();
			drawFlag=1;
		}
		}
}

//************************************************************************
// serialEvent - Receive serial data. Once a full line (ending with LF) is
//               buffered, handle "MT <row>", "SW" and "WalkEnd" replies.
//    usbPort = serial port object
//************************************************************************
public void serialEvent(Serial usbPort) {
  int    zP0, Rx;
//  
  Echo   = true;

  // If pointer to parameter > 0, get Tx/Rx time interval (for test/timing only)
  if (Tx_t0 > 0) {
    // Round-trip time from the last write to this reply, for the timing field.
    Tx_t1 = millis() - Tx_t0;
    drawTxRxTime();
    Tx_t0 = 0;
    drawFlag = 1;
  }
  RxB    = 3;
  // Any reply resets the ping countdown.
  Ping = PingMax;
  Rx$  = usbPort.readString();
  print(Rx$);
  data = data + Rx$;
  // Only the first complete line is handled per call; text after its LF stays buffered for the
  // next event.
  Rx   = data.indexOf(LF);
  if (Rx >= 0) {
    msgRx  = data.substring(0, Rx);
    drawFlag = 1;
    zP0 = msgRx.indexOf("MT ");
    if (zP0 >= 0) {
      // zP0 + 2 starts at the space after "MT", which trim removes; a row outside 0 to rowNum-1 is
      // ignored. Example: "MT 12" makes row 12 current.
      zP0 = PApplet.parseInt(trim(msgRx.substring(zP0 + 2)));
      if ((zP0 >= 0) && (zP0 < rowNum)) {
        rowPnt  = zP0;
        setAngValFromRow();
      }
    } else {
        zP0 = msgRx.indexOf("SW");
        // "SW" stops the simulator, playback and output; "WalkEnd" stops only the simulator and
        // playback.
        if (zP0 >= 0) {
          WalkSim  = 0;
          playMode = 0;
          usbEn    = false;
        } else {
          zP0 = msgRx.indexOf("WalkEnd");
          if (zP0 >= 0) {
            WalkSim  = 0;
            playMode = 0;
          }
        }
    }
    // Long lines are cut to 20 characters plus "..." for the status field.
    if (msgRx.length() > 24) msgRx = msgRx.substring(0, 20) + "...";
    data   = data.substring(Rx + 1);
  } 
}
//************************************************************************
// setDefaults - Initialize globals
//************************************************************************
public void setDefaults() {
  AB          = 255;
  AG          = 255;
  AngDif      = 0;
  AngLast     = 0;
  AngPwr      = false;
  AngRate     = false;
  AngVal[0]   = 0;
  AngVal[1]   = 0;
  AngVal[2]   = 90;
  AngVal[3]   = 0;
  AngVal[4]   = 0;
  AngVal[5]   = 90;
  AngVal[6]   = 0;
  AngVal[7]   = 0;
  AngVal[8]   = 90;
  AngVal[9]   = 0;
  AngVal[10]  = 0;
  AngVal[11]  = 90;
  AR          = 255;
  BB          = 255;
  BG          = 255;
  Blank       = false;
  BR          = 255;
  // Starting ride heights; the first calcRideHeights with the default 140 and 90 degree fields
  // gives 154.
  CalcMaxHgtLft = 178;
  CalcMaxHgtRht = 178; 
  CalcNomStepsLft = 41;
  CalcNomStepsRht = 41;
  Cmd         = false;
  CmdCode     = 0;              // Command code
  CmdRow      = false;          // Flag to send row rather than fields
  CmdVal0     = 0;              // Extra cmd argument (numVal > 0)
  comFlag     = 0;
  comListLength   = 0;
  comName         = "";         // Name of currently selected COM port
  comPnt          = 0;          // Pntr to selected COM port
  CopyCnt     = 0;              // Num values copied
  CopyData    = "";             // Data from Add-Paste-Copy
  CR          = "\r\n";
  data        = "";
  DegStep     = 1;              // Degree step
  drawFlag    = 1;
  Echo        = true;
  FL1         = 3;
  FL2         = 4;
  FL3         = 5;
  Flag        = 1;
  FR1         = 0;
  FR2         = 1;
  FR3         = 2;
  GndY        = 358;            // Position on screen of ground
  Help$       = "";             // Help code string
  HelpLast$   = "";             // Last valid help code string
  HelpOFF     = 0;              // Timeout for last help code
  Inc         = 1;              // Value increment step
  IncCnt      = 0;              // Ctr to slow down auto-inc
  index       = 0;              // Temp pointer for data decoding
  // 20 ms general tick; mDwn counts are in these ticks.
  interval    = 20;
  JoyX0       = 40;
  JoyX1       = 151;
  keyDwn      = 0;              // Key press counter
  keyESC      = false;          // flag for ESC key pressed
  keySHIFT    = false;          // flag for SHIFT key pressed
  LF          = 10;             // Ascii code for <LF>
  M0          = 0;
  M1          = 0;
  M2          = 0;
  M3          = 0;
  mDwn        = 0;              // Mouse ctr for glissando
  msgCOM      = "None";         // Status of COM port selected
  msgRx       = "";             // Status of Rx
  msgTx       = "";             // Status of Tx
  MultiPnt    = 0;              // Pointer to next buffer entry
  MXDL        = 0;              // Mouse X and Y distance from last display update
  MYDL        = 0;
  mXOff       = 0;              // Offset for X (in pixels)
  nextWiFims  = 0;
  nextMillis  = 0;
  Pause       = 1;
  Ping        = 50;             // No Rx exit counter
  PingMax     = Ping;
  playMode    = 0;              // Playback mode
  QuickAng    = -1;             // Quick angle edit field
  QuickRate   = -1;
  QuickStep   = -1;
  rateFlag    = false;          // Flag to calc Angle Rate (Change rate)
  RL1         = 9;
  RL2         = 10;
  RL3         = 11;
  rowColPnt   = -1;
  rowPnt      = 0;              // Pnt to values for angle changes
  RR1         = 6;              // Servo/PWM number assignments
  RR2         = 7;
  RR3         = 8;
  Rx$         = "";             // Last serial receive string
  RxB         = 0;
  Scrn        = 0;
  SelCnt      = 0;
  SelLast     = -1;             // Last col selected for copy
  Send        = false;
  Sep$        = ",";            // Field separator
  servoOE     = 1;
  servoTgt    = 0;              // Servo Test Target
  sim1st      = 0;              // Start position for simulation
  simEnd      = 0;
  simPnt      = 0;              // Simulation Step ptr/buffer index
  SL0         = 5;              // Position of servo sliders (in row)
  SL1         = 6;
  SL1Av       = 0;              // Averages (in pixels) for each slider
  SL2         = 7;
  SL2Av       = 0;
  SL3         = 8;
  SL3Av       = 0;
  SL4         = 9;
  sliderDwn   = 0;              // Mouse down ctr if mouse not on bar
  Slope$      = "";
  Speed       = 50;             // Simulation speed (actual Speed period)
  SpeedDef    = 50;
  SpeedLL     = 1;              // Speed period LL and UL
  SpeedUL     = 250;
  SR0         = 0;
  SR1         = 1;              // Position of sensor sliders (in row)
  SR1Av       = 0;
  SR2         = 2;
  SR2Av       = 0;
  SR3         = 3;
  SR3Av       = 0;
  SR4         = 4;
  Steps       = 30;
  TB          = 0;
  TG          = 0;
  togPwr      = 0;
  TR          = 0;
  Tx_t0       = 0;              // Tx/Rx diagnostic
  Tx_t1       = 0;
  usbBuff     = "";
  usbEn       = false;
  usbLen      = 0;
  usbMsg      = "";
  WalkDelay   = 25;
  WalkHeight  = 145;
  WalkLift    = 40;
  // Kept far ahead until Walk_Init sets it to the current time.
  WalkNext    = 2147483640;     // Next target time (end of move)
  WalkSim     = 0;
  WalkSteps   = 30;
  WiFiInt     = 20;             // WiFi Transmit char intervale (WiFi only)
  WiFiPW      = 64;             // WiFi max data char per frame
  // Trajectory fields start at 140, 90, 70 and 50 degrees per side.
  resetLftFlds();
  resetRhtFlds();
}
//************************************************************************
public void drawAngField() {
  // Draw outline on touched field
  if (AngField < 0) return;
  // Screen 0 outlines the value box of the hovered joint; fields are numbered like table columns.
  if (Scrn == 0) {
    stroke(255, 80, 80);
    noFill();
    strokeWeight(4);
    if (AngField == 0) rect(286, 385, 48, 24);
    else {
      if (AngField == 1) rect(173, 261, 48, 24);
      else {
        if (AngField == 2) rect(148, 122, 48, 24);
        else {
          if (AngField == 3) rect(385, 385, 48, 24);
          else {
            if (AngField == 4) rect(275, 261, 48, 24);
            else {
              if (AngField == 5) rect(250, 122, 48, 24);
              else {
                if (AngField == 6) rect(512, 385, 48, 24);
                else {
                  if (AngField == 7) rect(400, 261, 48, 24);
                  else {
                    if (AngField == 8) rect(376, 122, 48, 24);
                    else {
                      if (AngField == 9) rect( 612, 385, 48, 24);
                      else {
                        if (AngField == 10) rect(501, 261, 48, 24);
                        else {
                          if (AngField == 11) rect( 476, 122, 48, 24);
    } } } } } } } } } } }
  } else {
    // draw() calls drawAngField on screens 0 and 1 only, so this branch outlines screen 1's label
    // boxes.
    stroke(255, 80, 80);
    noFill();
    strokeWeight(4);
         if (AngField ==  0) rect(616, 308, 22, 20);
    else if (AngField ==  1) rect(602, 244, 22, 20);
    else if (AngField ==  2) rect(597, 190, 24, 20);
    else if (AngField ==  3) rect(721, 308, 24, 20);
    else if (AngField ==  4) rect(706, 244, 24, 20);
    else if (AngField ==  5) rect(702, 190, 24, 20);
    else if (AngField ==  6) rect(657, 308, 22, 20);
    else if (AngField ==  7) rect(646, 244, 24, 20);
    else if (AngField ==  8) rect(637, 190, 24, 20);
    else if (AngField ==  9) rect(762, 308, 24, 20);
    else if (AngField == 10) rect(748, 244, 24, 20);
    else if (AngField == 11) rect(743, 190, 24, 20);
  }
}
public void drawAngFill(int zX, int zY) {
  // Draw filled box behind an angle
  stroke(AR,AG,AB);
  // The box sits two pixels right and one up from the text origin that drawTxtNF uses.
  fill(AR,AG,AB);
  rect(zX + 2, zY - 1, 26, 18);
}
//************************************************************************
public void drawAngles() {
  // Draw the angle of each servo field of the current row
  // (red dot below each value when power is off)
  int  zAng, zAPnt;
  int  zY1 = 391;
  int  zY2 = 265;
  int  zY3 = 128;
  BR   = 220;
  BG   = 230;
  BB   = 242;
   //
  zAPnt = rowPnt * rowWidth;
  // Command rows show no joint values.
  if (ArrayVal[zAPnt] < 0) return;

  TB   = 255;
  TR   = 0;
  // getAngVal also sets AngRate and AngPwr for this cell, which pick red text and the power-off
  // dot below the value.
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 311, zY1);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(311, zY1 + 30, 18);
  }
  // The blocks below repeat this for columns 1 to 11 at their screen positions.
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 199, zY2);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(198, zY2 + 31, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0",  174, zY3);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(173, zY3 + 30, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 411, zY1);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(410, zY1 + 30, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 301, zY2);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(299, zY2 + 31, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0",  274, zY3);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(275, zY3 + 30, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 535, zY1);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(537, zY1 + 30, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 425, zY2);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(425, zY2 + 31, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0",  401, zY3);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(401, zY3 + 30, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 635, zY1);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(637, zY1 + 30, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0", 526, zY2);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(526, zY2 + 31, 18);
  }  
  zAPnt += 1;
  //
  TB   = 255;
  TR   = 0;
  zAng = getAngVal(ArrayVal[zAPnt]);
  if (AngRate) {
    TB = 0;
    TR = 255;
  }
  drawTxtCtrField(str(zAng) + "\u00b0",  500, zY3);
  if (!AngPwr) {
    stroke(0, 0, 0);
    fill(200, 0, 0);
    strokeWeight(1);
    circle(502, zY3 + 30, 18);
  }
}
//************************************************************************
public void drawAngPos() {
  // Draw angle position blocks on frame screen
  int zAPnt, zX, zY;

  // Shows the hovered grid row when there is one, otherwise the current row.
  if (HelpRowPnt < 0) zAPnt = rowPnt * rowWidth;
  else zAPnt = HelpRowPnt * rowWidth;
  if (ArrayVal[zAPnt] < 0) return;
  strokeWeight(1);
  fill(255, 67, 67, 120);
  stroke(255, 67, 67, 120);
  // Lower joints map 0 to 160 degrees onto y 337 to 424; example 80 degrees gives 80 x 87 / 160 +
  // 337 = 380.
  zY = mapInt(getAngVal(ArrayVal[zAPnt]), 0, 160, 337, 424);
  rect(614, zY, 32, 10);
  zY = mapInt(getAngVal(ArrayVal[zAPnt + 3]), 0, 160, 337, 424);
  rect(704, zY, 32, 10 );
  zY = mapInt(getAngVal(ArrayVal[zAPnt + 6]), 0, 160, 337, 424);
  rect(654, zY, 32, 10);
  zY = mapInt(getAngVal(ArrayVal[zAPnt + 9]), 0, 160, 337, 424);
  rect(746, zY, 32, 10 );
  fill(29, 171, 76, 120);
  stroke(29, 171, 76, 120);
  // Upper joints use y 237 to 336.
  zY = mapInt(getAngVal(ArrayVal[zAPnt + 1]), 0, 160, 237, 336 );
  rect(614, zY, 32, 10);
  zY = mapInt(getAngVal(ArrayVal[zAPnt + 4]), 0, 160, 237, 336 );
  rect(704, zY, 32, 10 );
  zY = mapInt(getAngVal(ArrayVal[zAPnt + 7]), 0, 160, 237, 336 );
  rect(654, zY, 32, 10);
  zY = mapInt(getAngVal(ArrayVal[zAPnt + 10]), 0, 160, 237, 336 );
  rect(746, zY, 32, 10 );
  fill(0, 112, 192, 120);
  stroke(0, 112, 192, 120);
  // Shoulders move horizontally: columns 2 and 8 map 70 to 130 degrees, columns 5 and 11 map 50 to
  // 110, each onto a 31 px range running right to left; for column 2, 70 degrees is x 614 and 130
  // is x 583.
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 2]), 70, 130, 614, 583);
  rect(zX, 184, 10, 32 );
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 5]), 50, 110, 729, 698);
  rect(zX, 184, 10, 32 );
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 8]), 70, 130, 654, 623);
  rect(zX, 184, 10, 32 );
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 11]), 50, 110, 769, 738);
  rect(zX, 184, 10, 32 );
}

    // *****************************************************************************
    //
    public void drawArrayRows()
    {
        int zCX,zDX,zSlX,zRnX,zSP,zLY,zNL;
        int zLP,zRow,zPnt,zH0,zH1;

        zCX    = 323;
        zDX    = 150;
        zNL    = 6;
        // Six 24 px lines centred on y 622 start at y 550.
        zLY    = 622 - (zNL*24)/2;
        zRnX   = 120;  // Row number
        zSlX   = 518;  // Slope
        zSP    = 12;
        if (Scrn == 1) {
            zNL = 27;
            // Screen 1 shows 27 lines starting at y 44.
            zLY = 356 - (zNL/2)*24;
        }

        if (Scrn != 1)
             zH0 = (zNL/2) - rowPnt - 2;
        else zH0 = (zNL/2) - rowPnt - 1;
        // A second header line follows the last row.
        zH1 = zH0 + rowNum + 1;
        // Column extremes feed the cell shading in drawRowValues.
        getMinMaxAng();

        TR=0; TG=0; TB=0;
        for (zLP=0; zLP < zNL; zLP++) {

            if (zLP > zH0 && zLP < zH1) {

                // Line zLP shows row zLP - zH0 - 1.
                zRow = zLP-zH0-1;
                if (Select[zRow]) {
                    BR=255; BG=255; BB=60; Sel=true;
                } else {
                    BR=220; BG=220; BB=220; Sel=false;
                }
                zPnt = zRow*rowWidth;

                // Draw row number
                TR=0; TB=0;
                drawTxtCtrField(str(zRow), zRnX, zLY);

                // FR1 .. RL3 values
                drawRowValues(zPnt, zDX, zLY);

                // Step value and slope
                TR=0; TG=0; TB=0;
                // The step column goes through getStrArrayVal, which also sets Slope$ to the
                // profile letter drawn beside it.
                drawTxtCtrField(getStrArrayVal(zPnt+zSP), 554, zLY);
                drawTxtField(Slope$, zSlX, zLY);
            } else {
                if (zLP == zH0 || zLP == zH1) {
                    BR=220; BG=220; BB=220; TB=0;
                    drawTxtCtrField("--", zRnX, zLY);
                    drawTxtCtrField("FR1 FR2 FR3 FL1  FL2  FL3 RR1  RR2  RR3 RL1 RL2 RL3", zCX, zLY);
                    drawTxtField("R", zSlX, zLY);
                    drawTxtCtrField("Stp", 554, zLY);
                }
            }

            zLY += 24;
            TR=0; TG=0; TB=0;
        }
        // Background is left white for later text fields.
        BR=255; BG=255; BB=255;
    }

    // *****************************************************************************
    //
    public void drawColHighlight()
    {
        int zX, zY;

        zX   = 0;
        zY   = 592;
        if (Scrn == 1) zY = 351;

        // Pixel x of each table column in the grid; the box is drawn on the current-row line.
        switch (rowColPnt) {
        case 0:   zX = 151; break;
        case 1:   zX = 180; break;
        case 2:   zX = 208; break;
        case 3:   zX = 237; break;
        case 4:   zX = 267; break;
        case 5:   zX = 294; break;
        case 6:   zX = 323; break;
        case 7:   zX = 353; break;
        case 8:   zX = 381; break;
        case 9:   zX = 409; break;
        case 10:  zX = 440; break;
        case 11:  zX = 467; break;
        default:  return;
        }
        stroke(255, 0, 255); noFill(); strokeWeight(4);
        rect(zX, zY, 29, 27);
    }

    // *****************************************************************************
    //
    public void drawCOMMsg()
    {
        // Red text while no port is open.
        if (comFlag < 1) TR = 255;
        drawTxtField(msgCOM, 120, 697);
        TR=0;
    }

    // *****************************************************************************
    //
    public void drawDegSteps()
    {
        TB=255;
        BR=255;BG=255;BB=255;
        drawTxtCtrField(str(DegStep), 55, 520);
    }
    // *****************************************************************************
    //
    public void drawEchoLamp()
    {
        strokeWeight(1);
        if (Echo) {
          stroke(80,120,255); fill(80,120,255);
        } else {
          stroke(255,255,255); fill(255,255,255);
        }
        rect(791,695,8,17);
    }

    // *****************************************************************************
    //
    public void drawHelp()
    {
        TB=255;
        drawTxtCtrField(Help$, 408, 729);
    }

    // *****************************************************************************
    //
    public void drawHidden()
    {
        // Grey out the buttons that are not available

        stroke(191, 191, 191);
        fill(191, 191, 191);
        strokeWeight(1);
        // These three buttons are always covered.
        rect(8, 542, 30, 36);
        rect(40, 542, 30, 36);
        rect(8, 653, 30, 36);

        // Selection macros are covered while nothing is selected.
        if (SelCnt < 1) {
            rect(71, 542, 31, 36);
            rect(8, 579, 30, 36);
            rect(40, 579, 30, 36);
            rect(8, 616, 30, 36);
            rect(40, 616, 30, 36);
            rect(71, 616, 31, 36);
            rect(40, 653, 30, 36);
            rect(71, 653, 31, 36);
        }
        // The paste spot is covered only when nothing is copied and nothing is selected.
        if (CopyCnt < 1)
            if (SelCnt < 1) rect(71, 579, 31, 36);

        // Playback buttons are covered while output is off, except on the walk screen.
        if (!usbEn && Scrn != 2) rect(690, 597, 117, 36);
    }

    // *****************************************************************************
    //
    public void drawLinks()
    {
        if (ArrayVal[rowPnt*rowWidth] < 0) return;

        stroke(255, 80, 80);
        noFill();
        strokeWeight(3);

        // Link 1 outlines the pair button; 2 or more also outlines the multi-link button of that
        // joint group.
        if (Link[FR3] > 0) rect(213, 121, 22, 29);
        if (Link[FR3] > 1) rect(326, 124, 29, 22);
        if (Link[RR3] > 0) rect(439, 121, 22, 29);
        if (Link[FR2] > 0) rect(238, 259, 22, 29);
        if (Link[FR2] > 1) rect(352, 262, 29, 22);
        if (Link[RR2] > 0) rect(465, 259, 22, 30);
        if (Link[FR1] > 0) rect(350, 383, 22, 30);
        if (Link[FR1] > 1) rect(462, 386, 29, 22);
        if (Link[RR1] > 0) rect(576, 383, 22, 30);
    }

    // *****************************************************************************
    //
    public void drawMemBars()
    {
        stroke(80, 200, 220);
        fill(80, 200, 220);
        strokeWeight(1);
        // A bar marks each memory bank that holds data.
        if (M0 > 0) rect(697, 565, 16, 4);
        if (M1 > 0) rect(726, 565, 16, 4);
        if (M2 > 0) rect(755, 565, 16, 4);
        if (M3 > 0) rect(784, 565, 16, 4);
    }

    // *****************************************************************************
    //
    public void drawMouseXY()
    {
        int     x,y;

        if (mX != mXL || mY != mYL) {
            stroke(255, 0, 0, 128);
            strokeWeight(1);
            line(0, mY, 823, mY);
            line(mX, 0, mX, 759);   // mouse line
            // The label box flips to the other side of the cursor past the window's middle so it
            // stays inside.
            if (mX > 412) x = mX - 58; else x = mX + 8;
            if (mY > 380) y = mY - 38; else y = mY + 8;
            stroke(0, 0, 0);
            fill(255, 255, 255);
            rect(x, y, 50, 30);
            fill(0, 0, 0);
            text("X=" + mX, x+4, y+13);
            text("Y=" + mY, x+4, y+27);
            mXL = mX;
            mYL = mY;
        }
    }

    // *****************************************************************************
    //
    public void drawRates()
    {
        int     zAPnt;

        zAPnt = rowPnt*rowWidth;
        if (ArrayVal[zAPnt] < 0) return;

        fill(120, 120, 120);
        // A red R marks a cell with the +400 rate offset; the test repeats for each of the twelve
        // columns.
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 289, 424);
        zAPnt++;                    // 1
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 177, 299);
        zAPnt++;                    // 2
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 186, 162);
        zAPnt++;                    // 3
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 388, 424);
        zAPnt++;                    // 4
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 278, 299);
        zAPnt++;                    // 5
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 288, 162);
        zAPnt++;                    // 6
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 515, 424);
        zAPnt++;                    // 7
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 403, 299);
        zAPnt++;                    // 8
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 413, 162);
        zAPnt++;                    // 9
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 615, 424);
        zAPnt++;                    // 10
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 504, 299);
        zAPnt++;                    // 11
        fill(120, 120, 120);
        if (ArrayVal[zAPnt] >= 400) fill(255, 60, 60);
        text("R", 514, 162);
        zAPnt++;
    }

    // *****************************************************************************
    //
    public void drawRowValues(int zPnt, int zDX, int zLY)
    {
        int     zAng, zCP;
        String  zV$;

        zV$   = "";
        // Cmd, Blank and Slope$ are reset for each row; "C" is the default profile letter.
        Cmd   = false;
        Blank = false;
        Slope$= "C";
        zCP   = 0;  // Column number in the row for the fill colour

        // *************** 0  FR1
        if (Cmd) zAng = ArrayVal[zPnt];     // Command#
        else     zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;

        getAngFillCol(zAng, zCP);
        zCP++;

        // A negative first cell marks a command row: its code is read from column 1, code 0 prints
        // nothing, codes below 6 show "cmd" and higher ones "exe".
        if (zAng < 0) {
            Cmd = true;
            zAng = ArrayVal[zPnt];          // Command code
            Blank = true;
            Slope$ = "   ";
            if (zAng == 0) return;          // No command text if not set
            if (zAng < 6)  zV$ = "cmd";
            else           zV$ = "exe";
        } else {
            zV$ = str(zAng);
            // Two spaces per missing digit roughly right-align values below 100 and below 10.
            if (zAng < 100) zV$ = "  " + zV$;
            if (zAng < 10)  zV$ = "  " + zV$;
        }

        // Rated cells and command values use red text.
        if (AngRate || Cmd) TR = 190; else TR = 0;
        // Selected rows get the field background of drawTxtField, others the shaded box of
        // drawAngFill.
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        // After the first cell of a command row Sel is dropped, so command cells print without the
        // selected background.
        if (Cmd) Sel=false;
        zDX += 28;

        // *************** 1  FR2
        if (Cmd) zAng = ArrayVal[zPnt];     // Command#
        else     zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;

        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        // In a command row this column is the code; CmdCode keeps it for the text in column 3.
        CmdCode = zAng; // Keep the command code to display Command effect
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 2  FR3
        if (Cmd) zAng = ArrayVal[zPnt];     // Command value
        else     zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;

        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        CmdVal0 = zAng; // Keep the command value
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 3  FL1
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        // Is Command being decoded?
        if (Cmd && zAng == 0) {
            // A command row whose fourth cell is 0 ends here with a text description; for example
            // code 3 with value 2 prints "  Pause for 2 steps".
            switch (CmdCode) {
            case 1: zV$ =  " Goto row " + str(CmdVal0);
                    break;

            case 2: zV$ =  " Set Speed to " + str(CmdVal0);
                    break;

            case 3: zV$ =  "  Pause for " + str(CmdVal0) + " step";
                    if (CmdVal0 > 1) zV$ = zV$ + "s";
                    break;

            case 4: zV$ =  " Set Flag to " + str(CmdVal0);
                    break;

            case 5: zV$=  " Set Balance to ";
                    if (CmdVal0 == 0) zV$ = zV$ + "OFF";
                    else {
                        if (CmdVal0 == 1) zV$ = zV$ + "topple only";
                        else {
                            if (CmdVal0 == 2) zV$ = zV$ + "balance only";
                            else {
                                if (CmdVal0 == 3) zV$ = zV$ + "topple and balance";
                            }
                        }
                    }
                    break;

            case 6: zV$ =  " For...1 to  ..." + str(CmdVal0) + " loop";
                    break;

            case 7: zV$ =  " Next after a For... loop";
                    break;
            }
            drawTxtNF(zV$, zDX, zLY);
            return;
        }

        // Remaining columns follow the same pattern for joints 4 to 11 and the step count.
        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 4  FL2
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 28;

        // *************** 5  FL3
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 6  RR1
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 7  RR2
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 8  RR3
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 28;

        // *************** 9  RL1
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 10 RL2
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 29;

        // *************** 11 RL3
        zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        zDX += 28;

        // *************** 12
        zAng = getAngVal(ArrayVal[zPnt]);
        // Column 12, the step count, also goes through getAngVal, which strips the profile offset:
        // 230, 430 and 630 all print as 30.
        zPnt++;
        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
        if (zAng < 100) zV$ = "  " + zV$;
        if (zAng < 10)  zV$ = "  " + zV$;

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
   }

	public void drawRxMsg()
	{
		TB = 255;
		drawTxtField(msgRx, 223, 697);  	
	}
    
	public void drawSpeed()
	{
		TB = 255;
		drawTxtCtrField(str(Speed), 766, 520);  	
	}
    
	public void drawTxtCtrField(String zM, int zX, int zY)
	{
	    // Centres the text on zX and fills its width with the background colour; the 15 px box
	    // fits the size 13 text set in setup.
	    zX=zX-(int)(textWidth(zM)/2);
	    stroke(BR, BG, BB);
	    fill(BR, BG, BB);
	    rect(zX, zY, textWidth(zM), 15);
	    fill(TR, TG, TB);
	    text(zM, zX, zY+12);
	}
    
	public void drawTxtField(String zM, int zX, int zY)
	{
	    // Left-aligned text with a 4 px inset and a light border.
	    stroke(242, 242, 242);
	    fill(BR, BG, BB);
	    rect(zX, zY, textWidth(zM)+2, 14);
	    fill(TR, TG, TB);
	    text(zM, zX+4, zY+12);
	}
	
	public void drawTxMsg()
	{
		// Long send messages are cut to 23 characters plus "..." before painting.
		if (msgTx.length()>27) 
		{
			msgTx=msgTx.substring(0, 23)+"...";
		}
	    if (usbEn)
	    {
	    	TR = 255;
	    	TG = 000;
	    	TB = 000;
	    }	
	    else 
	    {
	    	TR = 30;
	    	TG = 30;
	    	TB = 30;
	    }
	    
		drawTxtField(msgTx, 486, 697);
		noFill();
		if (usbEn)
		{
		    // The red frame shows only while usbOnCnt is 10 or more, which makes it blink while
		    // output is on.
		    if (usbOnCnt >= 10)
		    {
				stroke(255, 80, 80);
				strokeWeight(4);
		  	    rect(477, 689, 206, 30);
		    }
		}	
		else
		{
			stroke(80, 255, 80);
			strokeWeight(3);
  	  	    rect(477, 689, 206, 30);
		}
	    TR = 0;
	    TG = 0;
	    TB = 0;
	}
	
	public void drawTxtNF(String zM, int zX, int zY)
	{    
	    // Text with no background, drawn over a box painted just before.
	    fill(TR, TG, TB);
	    text(zM, zX+4, zY+12);
	}
	
	public void drawTxRxTime()
	{
		// The field fits three digits, so times are capped at 999 ms.
		if (Tx_t1 > 999) 
		{ 
			Tx_t1=999;
		}
	    TB = 0; 
		drawTxtField(str(Tx_t1), 718, 696);
	}
	
	public void drawUsbLamp()
	{
	    strokeWeight(1);
	    // Red while output waits in the queue, green for a few ticks after a receive, white
	    // otherwise.
	    if (usbLen > 0)
	    {
	    	stroke(255, 80, 80);
	    	fill(255, 80, 80); 
	    }
	    else if (RxB > 0)
	    {
	  	  stroke(80, 255, 80);
	      fill(80, 255, 80); 
	    }
	    else
	    {
	      stroke(255, 255, 255);
	      fill(255, 255, 255); 
	    }
	    rect(698, 695, 10, 18);
	}	


	public void drawWalkAngles()
	{
	    //Draw Trajectory 2 Angles
	    BR = 220;  //Light blue
	    BG = 230;
	    BB = 242;
	    TR = 0;
	    TG = 0;
	    TB = 255;
	    int zY0 = 410;
	    // Editable T2 fields on the upper line.
	    drawTxtCtrField(str(T2maxAngLft)+"°", 128, zY0);  //T2 left max
	    drawTxtCtrField(str(T2minAngLft)+"°", 298, zY0);  //T2 left min
	    drawTxtCtrField(str(T2maxAngRht)+"°", 591, zY0);  //T2 right max
	    drawTxtCtrField(str(T2minAngRht)+"°", 762, zY0);  //T2 right min
	    
	    //Trajectory 1 Angles 
	    zY0 = 477;                         
	    drawTxtCtrField(str(T1maxAngLft)+"°", 128, zY0);  //T1 left max
	    drawTxtCtrField(str(WalkLift), 298, zY0);   //left walk lift
	    drawTxtCtrField(str(T1maxAngRht)+"°", 591, zY0);  //T1 right max
	    
	    //Draw calculated values 
	    BR = 191;   //Light Gray 
	    BG = 191;
	    BB = 191;
	    TR = 0;
	    TG = 0;
	    TB = 0;
	    zY0 = 443;
	    // Grey fields hold calculated values.
	    drawTxtCtrField(str(CalcNomStepsLft), 128, zY0);    //Calc left steps
	    drawTxtCtrField(str(T2midAngLft), 298, zY0);  //T2 left mid
	    drawTxtCtrField(str(CalcNomStepsRht), 591, zY0);     //Calc Right steps
	    drawTxtCtrField(str(T2midAngRht), 762, zY0);  //T2 right mid
	    zY0 = 477;  
	    drawTxtCtrField(str(WalkLift), 762, zY0);     //Right Walk Lift
	    zY0 = 509; 
	    drawTxtCtrField(str(CalcMaxHgtLft), 128, zY0);  //Lft T1 Calc CM
	    drawTxtCtrField(str(CalcMaxHgtRht), 591, zY0);  //Rht T1 Calc CM
	    
	    //Display Global Data 
	    BR = 255;
	    BG = 255;
	    BB = 255;
	    zY0 = 460;
	    drawTxtCtrField(str(Speed), 412, zY0);
	}
	
	public void drawWalkLegs()
	{
		int zAPnt; 
		
		// The hover preview is shown once; HelpRowPnt is cleared so the next frame returns to
		// rowPnt unless hover sets it again.
		if (HelpRowPnt < 0)
		{
			zAPnt = (rowPnt * rowWidth);
		}
		else 
		{
			zAPnt = (HelpRowPnt * rowWidth);
			HelpRowPnt = -1;
		}
	    float zAng = 0;
	    float zRad = 0;
	    float zSL = 30;
	    float zUL = 67;
	    float zLL = 93;
		
	    // Command rows draw no legs.
	    if (ArrayVal[zAPnt] < 0) return;
	    
	    stroke(190, 190, 190);
	    line(230, GndY, 560, GndY);
	    
	    // Reset so the code below finds the lowest foot of this frame.
	    GndYM = 0; 

	    DX0 = 285;  //Left center
	    DY0 = 112; 
		if (AngField != 2)
		{ stroke(50, 50, 140);
		  fill(50, 50, 140);
		}
		else
		{ stroke(140, 160, 255);
		  fill(140, 160, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    // The shoulder is drawn as a 30 px arm from the hub; 57.2958 converts degrees to radians,
	    // and since screen y grows downward 90 degrees points straight down.
	    zAng = getAngVal(ArrayVal[zAPnt+2]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
    
	    DX0 = 285; //Left Base
	    DY0 = 184;
	    if (AngField != 1)
		{ stroke(0, 90, 00);
		  fill(0, 90, 00);
		}
		else
		{ stroke(0, 255 ,0);
		  fill(0, 255 ,0);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    // Upper leg, 67 px from the hip at y 184, drawn as three strokes for width.
	    zAng = getAngVal(ArrayVal[zAPnt+1]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
	    line(DX0, DY0, DX1, DY1);
	    line(DX0-8, DY0, DX1-4, DY1);
	    line(DX0+8, DY0, DX1+4, DY1);
    
	    // The knee sits 8 px below the upper leg's end; its position is kept in HX0, HY0 for hover
	    // detection.
	    DY1 = DY1+8;
	    if (AngField != 0)
		{ stroke(90, 0, 00);
		  fill(90, 0 ,0);
		}
		else
		{ stroke(255, 0 ,0);
		  fill(255,0,0);
		}
	    strokeWeight(1);
		circle(DX1, DY1, 24);
	 
	    HX0 = DX1;
	    HY0 = DY1;
	    // The lower leg points at the upper angle plus 180 minus the lower joint angle. Example:
	    // upper 90 and lower 180 give 90, so the 93 px leg points down from knee y 259 to a foot
	    // at y 352.
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(30, 30, 30);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    // Largest y is the lowest foot on screen.
	    if (DY0 > GndYM) GndYM = DY0;
	    
	    
 	    // The second leg at x 338 uses columns 3 to 5; the third and fourth at x 476 and 529 use
 	    // columns 6 to 8 and 9 to 11, each keeping its knee in HX1 to HX3.
 	    DX0 = 338; //Center
 	    DY0 = 112;
		if (AngField != 5)
		{ stroke(120, 120, 210);
		  fill(120, 120, 210);
		}
		else
		{ stroke(190, 190, 255);
		  fill(190, 190, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+5]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
 	    DX0 = 338;    //Right Base
 	    DY0 = 184;
		if (AngField != 4)
		{ stroke(0, 160, 00);
		  fill(0, 160, 00);
		}
		else
		{ stroke(0, 255, 0);
		  fill(0, 255, 0);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+4]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
	    line(DX0, DY0, DX1, DY1);
	    line(DX0-8, DY0, DX1-4, DY1);
	    line(DX0+8, DY0, DX1+4, DY1);
	    
	    
	    DY1 = DY1+8;
	    if (AngField != 3)
		{ stroke(160, 0, 00);
		  fill(160, 0 ,0);
		}
		else
		{ stroke(255, 0 ,0);
		  fill(255,0,0);
		}
	    strokeWeight(1);
		circle(DX1, DY1, 24);
	    HX1 = DX1;
	    HY1 = DY1;
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt+3]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(110, 110, 110);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    if (DY0 > GndYM) GndYM = DY0;
	    
	    
 	    DX0 = 476; //Left Center
 	    DY0 = 112;
		if (AngField != 8)
		{ stroke(50, 50, 140);
		  fill(50, 50, 140);
		}
		else
		{ stroke(140, 160, 255);
		  fill(140, 160, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+8]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
 	    DX0 = 476;    //Left Base
 	    DY0 = 184;
		if (AngField != 7)
		{ stroke(0, 90, 00);
		  fill(0, 90, 00);
		}
		else
		{ stroke(0, 255, 0);
		  fill(0, 255, 0);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+7]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
	    line(DX0, DY0, DX1, DY1);
	    line(DX0-8, DY0, DX1-4, DY1);
	    line(DX0+8, DY0, DX1+4, DY1);
	    
	    DY1 = DY1+8;
	    if (AngField != 6)
		{ stroke(90, 0, 00);
		  fill(90, 0 ,0);
		}
		else
		{ stroke(255, 0 ,0);
		  fill(255,0,0);
		}
	    strokeWeight(1);
		circle(DX1, DY1, 24);
	    HX2 = DX1;
	    HY2 = DY1;
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt+6]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(30, 30, 30);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    if (DY0 > GndYM) GndYM = DY0;

 	    DX0 = 529; //Right Center
 	    DY0 = 112;
	    if (AngField != 11)
		{ stroke(120, 120, 210);
		  fill(120, 120, 210);
		}
		else
		{ stroke(190, 190, 255);
		  fill(190, 190, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+11]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
 	    DX0 = 529;    //Right Base
 	    DY0 = 184;
 		if (AngField != 10)
 		{ stroke(0, 160, 00);
 		  fill(0, 160, 00);
 		}
 		else
 		{ stroke(0, 255, 0);
 		  fill(0, 255, 0);
 		}
	    strokeWeight(1);
 		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+10]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
 	    line(DX0, DY0, DX1, DY1);
 	    line(DX0-8, DY0, DX1-4, DY1);
 	    line(DX0+8, DY0, DX1+4, DY1);
	    
	    
	    DY1 = DY1+8;
 	    if (AngField != 9)
 		{ stroke(160, 0, 00);
 		  fill(160, 0 ,0);
 		}
 		else
 		{ stroke(255, 0 ,0);
 		  fill(255,0,0);
 		}
	    strokeWeight(1);
 		circle(DX1, DY1, 24);
	    HX3 = DX1;
	    HY3 = DY1;
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt+9]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(110, 110, 110);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    if (DY0 > GndYM) GndYM = DY0;
	}

    
    public void adjustField(int zFieldTgt)
	{
	    // Field codes: 0 and 1 T1 max left and right, 2 and 4 T2 max, 3 and 5 T2 min, 6 WalkLift.
	    FieldTgt = zFieldTgt;

	    // On the first drag step, load the start value and limits of the target field
	    if (sliderDwn < 1)
	    {
		    switch (FieldTgt)
		    {
		    case 0: 
		    	{ FieldVal = T1maxAngLft;	//Trajectory 1 Left Max
		    	  FldLL = 0;
		    	  FldUL = 160;
		          break;
		    	}
		    case 1:  
		    	{ FieldVal = T1maxAngRht; 	//Trajectory 1 Righ Max
		    	  FldLL = 0;
		    	  FldUL = 160;
		          break;
		    	}
		    case 2:
		    	{ FieldVal = T2maxAngLft; 	//Trajectory 2 Left Max 
		    	  FldLL = 10;               //degrees
		    	  FldUL = 140;              //degrees
		          break;
		    	}
		    case 3: 
			    { FieldVal = T2minAngLft; //Trajectory 2 Left Min
			      FldLL = 0;
			      FldUL = 130;
		          break;
		    	}
		    case 4:
			    { FieldVal = T2maxAngRht; //Trajectory 2 Right Max
			      FldLL = 10;             //degrees
			      FldUL = 140;            //degrees
		          break;
		    	}
		    case 5: 
			    { FieldVal = T2minAngRht;  //Trajectory 2 Right Min
			      FldLL = 0;
			      FldUL = 130;
		          break;
		    	}
		    case 6: 
			    { FieldVal = WalkLift;  //Up Lift Angle
			      FldLL = 10;
			      FldUL = 60;
		          break;
		    	}
			default:
				break;
		    }	   
	    	}
	    // Every 3 px of drag from the press point changes the value by 1; example FieldVal 90
	    // dragged 31 px right gives 100, then clamped to FldLL..FldUL.
	    int zVal = (FieldVal + ((mX-mXD)/3));
	    if (zVal > FldUL) zVal = FldUL;
	    if (zVal < FldLL) zVal = FldLL; 
	    switch (FieldTgt)
	    {
	    case 0: 
	    	{ T1maxAngLft = zVal;
	    	  // T1 changes alter the ride height; T2 changes are handled by checkDepFields and
	    	  // calcMidSteps below.
	    	  calcRideHeights();
	          break;
	    	}
	    case 1:  
	    	{ T1maxAngRht = zVal;
	    	  calcRideHeights();
	          break;
	    	}
	    case 2:
	    	{ T2maxAngLft = zVal;
	          break;
	    	}
	    case 3: 
		    { T2minAngLft = zVal;
	          break;
	    	}
	    case 4:
		    { T2maxAngRht = zVal;
	          break;
	    	}
	    case 5: 
		    { T2minAngRht = zVal;
	          break;
	    	}
	    case 6: 
		    { WalkLift = zVal;
	          break;
	    	}
		default:
			break;
	    }
	    
	    // Keeps each side's T2 max at least 10 above its min, then refreshes mid angles and step
	    // counts.
	    checkDepFields(); 
	    calcMidSteps();
	    rateFlag = true;
	    drawFlag = 1;
	    // Marks the drag as started, so later calls keep the first FieldVal.
	    sliderDwn = 1;
	}


    public void adjustLinkVal(int zT)
    {
    	// Applies the source joint's change AngDif to a linked joint, dropping its offsets, and
    	// clamps to that column's limits.
    	AngVal[zT] = getAngVal(AngVal[zT]) + AngDif;
		if (AngVal[zT] < AngVLL[zT])
		{
			AngVal[zT] = AngVLL[zT];
		}
		else if (AngVal[zT] > AngVUL[zT])
		{
			AngVal[zT] = AngVUL[zT];
		}
		// Stores the result in the current row and appends its ST/SA pair to msgTx, which
		// moveLinkedVal sends as one string.
		ArrayVal[(rowPnt * rowWidth) + zT] = AngVal[zT];
		setSliderX();
		
		msgTx = msgTx + ("ST")+str(Ch[zT])+(".")+("SA")+str(AngVal[zT])+".";  	
    }    
    

    public int Calc_AngLA(int zAng2, float zR_RH)
    {
    	// Solves the lower joint angle for upper angle zAng2 and target height zR_RH with link
    	// lengths 75.22 and 103.5. Example: upper 70 and height 154.5 give 75.22 sin 70 = 70.68,
    	// remainder 83.82, asin(83.82 / 103.5) = 54.1, LB = 35.9, so 90 + 70 - 35.9 truncates to
    	// 124.
    	float zUB = zAng2;
    	float zUH = 75.22f * sin(zUB/57.2958f) ;
    	float zLHT = zR_RH - zUH;
    	// If the remainder exceeds 103.5 the asin argument leaves -1..1 and gives NaN, which the
    	// int cast turns into 0.
    	float zLB = 90-(degrees(asin(zLHT/103.5f)));
    	float zLA = ((90+zUB)-zLB);
    	return (int)zLA;
	}
    	
    
	public void calcMidSteps()
	{  	
		// Integer midpoint: max 90 and min 50 give 70, and the step count 90 - 50 + 1 = 41.
		T2midAngLft = T2minAngLft + ((T2maxAngLft - T2minAngLft) / 2);  
		T2midAngRht = T2minAngRht + ((T2maxAngRht - T2minAngRht) / 2);  
		CalcNomStepsLft = T2maxAngLft - T2minAngLft + 1;
		CalcNomStepsRht = T2maxAngRht - T2minAngRht + 1;
	}
  		
	// For each column, values >= 400 mark interpolated cells; they are refilled
	// linearly between the fixed angles before and after them, weighted by row times.
	public void calcRates()
    {
	// HelpOFF keeps Help_Message from running while the table is rewritten.
	HelpOFF++;   
    rateFlag = false;    
    int zFA = 0;
    int zSA = 0;
    int zSR = 0;
    int zAng;
    int zC, zP, zR, zI, zIT, zN, zIC, zRN;
    int zS;
         
    for (zC = 0;zC<rowWidth-1;zC++)
    {
      // Each of columns 0 to 11 is handled on its own; command rows are skipped.
      zI = 0;
      zIT = 0;
      
      zS = 0; 
      for (zP = 0; zP<rowNum;zP++) 
      {
        zR = (zP * rowWidth);
        
        if (ArrayVal[zR] >= 0) 
        {   
          // State 0 is the first angle row: a +400 there is removed, because a rated cell needs a
          // fixed value before it.
          switch (zS)
          {
          case 0:
      	    {
              if (ArrayVal[zR+zC] >= 400)
                ArrayVal[zR+zC] = ArrayVal[zR+zC]-400;
              zSA = getAngVal(ArrayVal[zR+zC]);
              zS++;
          	  break;
      	    }
          case 1: 
      	    {  
              // State 1: a rated cell opens a run at row zP, and zI starts with its step count.
              if (ArrayVal[zR+zC] >= 400)
              {
               	zSR = zP;
               	zIT = ArrayVal[zR+rowWidth-1];
               	// Profile offsets are removed by subtracting 200 until the count is 200 or less.
               	while (zIT > 200)
               	  zIT = zIT - 200;
                zI = zIT;
                zS++;
              }
              else
                zSA = getAngVal(ArrayVal[zR+zC]);
          	  break;
      	    }
          // State 2: further rated cells add their steps; the next fixed cell closes the run.
          case 2: 
      	    { 
              if (ArrayVal[zR+zC] >= 400)
              {
                zIT = ArrayVal[zR+rowWidth-1];
                while (zIT > 200)
                	zIT = zIT - 200;
                zI = zI + zIT;  
              }
              else
              {
                zIT = ArrayVal[zR+rowWidth-1];  //find next rate time
                while (zIT > 200)
                  zIT = zIT - 200;
                zI = zI + zIT;
                
                // Each rated row gets the start angle plus its cumulative share of the steps.
                // Example: fixed 60, rated rows of 10 and 10 steps, then fixed 100 with 20 steps:
                // zI is 40, so the rated rows get 60 + 10 x 40 / 40 = 70 and 60 + 20 x 40 / 40 =
                // 80.
                zIC = 0;
                zFA = getAngVal(ArrayVal[zR+zC]);
                for (zN = zSR; zN<zP;zN++)  //Fill in intra area
                {
                 	zRN = (zN * rowWidth);
                	if (ArrayVal[zRN] >= 0)       		
                	{
                        zIT = ArrayVal[zRN+rowWidth-1];              
                        while (zIT > 200)
                    	  zIT = zIT - 200;
                        zIC = zIC+zIT;
                    
                        zAng = zSA+((zIC * (zFA-zSA))/zI);		
                    
                        // Written back as 400 plus the interpolated angle, so the next pass
                        // recognises and refills it.
                        ArrayVal[zRN+zC] = 400+zAng;
                  	}
                }
                // The closing fixed cell becomes the start of any further run.
                zI = 0;
                zSA = zFA;
                zSR = zP;
                zS = 1;
              }
          	  break;
      	    }
          default:
            break;

          }  
        }
      }
    }
	// Rated cells after a column's last fixed cell keep their previous values.
	HelpOFF--;   
    }


  public void calcRideHeights() {
    // Height = 75.22 cos(T2max - 90) + 103.5 sin(90 - (180 - T1max + T2max - 90)). Example T1max
    // 140 and T2max 90: 75.22 + 103.5 sin 50 = 75.22 + 79.29, stored as 154.
    float zR_UC = T2maxAngRht - 90;// right upper cylinder
    float zL_UC = T2maxAngLft - 90;
    float zR_LB = 180 - T1maxAngRht + zR_UC;// right lower boom
    float zL_LB = 180 - T1maxAngLft + zL_UC;

    float zR_UH = 75.22f * sin(radians(90 - zR_UC));// height from ground to rod attach point
    float zL_UH = 75.22f * sin(radians(90 - zL_UC));
    float zR_LH = 103.5f * sin(radians(90 - zR_LB));// boom pin to rod attach point
    float zL_LH = 103.5f * sin(radians(90 - zL_LB));

    float zR_RH = zR_UH + zR_LH;
    float zL_RH = zL_UH + zL_LH;

    CalcMaxHgtRht = (int) zR_RH;
    CalcMaxHgtLft = (int) zL_RH;
  }// eo calcRideHeights()


  // Calculate All Selected to Nominal Steps
  public void calcSelSteps() {
    // Sets the step count of each selected angle row from its largest angle change against the
    // previous angle row, divided by DegStep.
    if (SelCnt < 1) return; // error
    drawFlag = 1;
    if (rowNum < 2) {
      msgTx = "Error - < 2 lines";
      return;
    }

    int zA = 0, zB = 0, zD = 0, zM = 0, zN = 0;
    boolean zNS = false;
    int zP = 0, zRP = 0, zSteps = 1, zT = 0;

    for (int zR = 0; zR < rowNum; zR++) {
      zRP = zR * rowWidth;
      // Unselected angle rows become the reference for the next selected row.
      if (! Select[zR]) {
        if (ArrayVal[zRP] >= 0) {
          grabRowInTemp (zR);
          zT = 1;
        }
      } else {
        if (ArrayVal[zRP] >= 0) {

          if (zT >= 1) { //R has ref

            zSteps = ArrayVal[zRP + rowWidth - 1]; // steps with mode offset in hundreds
            zM = 0;
            // The profile mode is kept so it can be added back onto the new count.
            if (zSteps > 600) zM = 3;
            else if (zSteps > 400) zM = 2;
            else if (zSteps > 200) zM = 1;

            // Counts start at 1, so a row whose changes are all at most one DegStep keeps its
            // value unless SHIFT is held.
            zSteps = 1;
            zNS = false;
            for (zP = 0; zP < rowWidth - 1; zP++) { // all angles
              zA = getAngVal(Temp[zP]);

              if (! AngRate) { // for non rate
                zB = getAngVal(ArrayVal[zP + zRP]);
                if (! AngRate) {

                  // Example: a change from 60 to 90 with DegStep 3 gives 10 steps.
                  zD = abs(zB - zA);
                  zD /= DegStep;
                  if (zD > zSteps) {
                    zSteps = zD;
                    zNS = true;
                  }
                }
              }
            }// eo FOR zP

            // SHIFT writes the default Steps instead.
            if (keySHIFT) zSteps = Steps;
            if (keySHIFT || zNS) {
              if (zM == 3) zSteps += 600;
              else if (zM == 2) zSteps += 400;
              else if (zM == 1) zSteps += 200;

              ArrayVal[zRP + rowWidth - 1] = zSteps;
              zN++;
            }
            // Each processed row becomes the reference for the next, so a run of selected rows is
            // measured row to row.
            grabRowInTemp(zR);
          }// eo IF zT ref
          else {
            // A selected row with no earlier angle row only becomes the reference.
            grabRowInTemp(zR);
            zT = 1;
          }
        }// eo ref has angles
      }// eo SELECTED
    }// eo FOR zR

    // zT stays 0 when no angle row was seen; zN counts rows that received new steps.
    if (zT < 1) {
      msgTx = "Error - no ref line";
      return;
    }
    else if (zN < 1) {
      msgTx = "Error - no lines set";
      return;
    }
    else msgTx = str(zN) + " line steps set";

    rateFlag = true;
  }// eo calcSelSteps()

  public void Calc_Walk() {
    // Rebuilds the whole table as a walking cycle from the walk-screen fields, ending with a Goto
    // back to row 1.
    WalkSim = 0; // off
    cursor(WAIT);// initiate long delay
    // ClearArray(0) leaves rowNum 1, and each setRowData below is paired with a rowNum++.
    ClearArray(0);
    ClearSelect();

    mDwn = 0; // clear click
    int zFL1, zFL2, zFR1, zFR2, zRL1, zRL2, zRR1, zRR2;
    int zMR, zML;
    int zRP = 0;// working rows

    //calculate nominals and Ride Heights
    CalcNomStepsLft = T2maxAngLft - T2minAngLft + 1;
    // Same ride height formula as calcRideHeights.
    CalcNomStepsRht = T2maxAngRht - T2minAngRht + 1;

    float zR_UC = T2maxAngRht - 90;// right upper cylinder
    float zL_UC = T2maxAngLft - 90;

    float zR_LB = 180 - T1maxAngRht + zR_UC;// right lower boom
    float zL_LB = 180 - T1maxAngLft + zL_UC;

    float zR_UH = 75.22f * sin(radians(90 - zR_UC));// height from ground to rod attach point
    float zL_UH = 75.22f * sin(radians(90 - zL_UC));

    float zR_LH = 103.5f * sin(radians(90 - zR_LB));// boom pin to rod attach point
    float zL_LH = 103.5f * sin(radians(90 - zL_LB));

    float zR_RH = zR_UH + zR_LH;
    float zL_RH = zL_UH + zL_LH;

    CalcMaxHgtRht = (int) zR_RH;
    CalcMaxHgtLft = (int) zL_RH;
    // WalkHeight is capped at the lower of the two side heights.
    if (WalkHeight > CalcMaxHgtRht) WalkHeight = CalcMaxHgtRht;
    if (WalkHeight > CalcMaxHgtLft) WalkHeight = CalcMaxHgtLft;

    // Walk first row is default select start
    zMR = (T2maxAngRht - T2minAngRht) / 2;
    // Start row: each upper joint at its side's T2 midpoint, 70 with the defaults, shoulders at 90
    // and lower joints from Calc_AngLA at ride height, held for Steps steps.
    zMR += T2minAngRht;// calculate horizontal middle
    zFR2 = zMR;// front
    zRR2 = zMR;
    zML = (T2maxAngLft - T2minAngLft) / 2;
    zML += T2minAngLft;// calculate left middle
    zFL2 = zML;
    zRL2 = zML;

    // All are Ride Heights
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zRR1 = zFR1;
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zRL1 = zFL1;

    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, Steps);

    //** Left up
    zFL1 -= WalkLift; //set  lift 
    // Row 1 lifts the diagonal pair FL and RR by WalkLift degrees on the lower joint; later rows
    // take 1 step each.
    zRR1 -= WalkLift;
    zRP++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    //**  Right UP
    zFR2 --;// front right back
    // FL and RR swing to T2 max while lifted; FR and RL step back one degree.
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFL2 = T2maxAngLft; 
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zFL1 -= WalkLift; // set to allow lift
    zRR2 = T2maxAngRht; 
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRR1 -= WalkLift;
    zRL2 --;// Rear left back
    zRL1 = Calc_AngLA(zRL2, zL_RH);
    zRP++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    // by back zFR1
    zFR2 --;// front right back
    // The lifted legs go down at T2 max.
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFL2 = T2maxAngLft;
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zRR2 = T2maxAngRht;
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRL2 --;// Rear left back
    zRL1 = Calc_AngLA(zRL2, zL_RH);
    zRP++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    // Stance phase: all upper joints step back one degree per row until FR passes its T2 min.
    while (zFR2 >= T2minAngRht) {
      zFR2 --;// front right back
      zFR1 = Calc_AngLA(zFR2, zR_RH);
      zFL2 --; // front left back
      zFL1 = Calc_AngLA(zFL2, zL_RH);
      zRR2 --; // Rear right back
      zRR1 = Calc_AngLA(zRR2, zR_RH);
      zRL2 --;// Rear left back
      zRL1 = Calc_AngLA(zRL2, zL_RH);
      zRP ++;
      setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
      rowNum++;
    }// eo WHILE

    //** Left Up
    zFR1 -= WalkLift;
    // FR and RL lift on their lower joints.
    zFL2 --; // front left back
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zRR2 --; // Rear right back
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRL1 -= WalkLift;
    zRP ++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    //*** Right Up
    zFR2 = zMR;// front right start at middle
    // The lifted pair swings to the middle, then to T2 max, while the others keep stepping back.
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFR1 -= WalkLift; //set  lift 
    zFL2 --; // front left back
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zRR2 --; // Rear right back
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRL2 = zML;// rear left start at middle
    zRL1 = Calc_AngLA(zRL2, zL_RH);
    zRL1 -= WalkLift; //set  lift 
    zRP ++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    //*** Right AVG increment in  Up
    zFR2 = T2maxAngRht;// front right start at max
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFR1 -= WalkLift; //set  lift 
    zFL2 --; // front left back
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zRR2 --; // Rear right back
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRL2 = T2maxAngLft;
    zRL1 = Calc_AngLA(zRL2, zL_RH);
    zRL1 -= WalkLift; //set  lift 
    zRP ++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    // by back
    zFR2 = T2maxAngRht; 
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFL2 --; // front left back
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zRR2 --; // Rear right back
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRL2 = T2maxAngLft; 
    zRL1 = Calc_AngLA(zRL2, zL_RH);
    zRP ++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum ++;

    // Second stance phase until FR is two degrees below its middle.
    while (zFR2 >= zMR-2) {// decrement
      zFR2 --; // front right back
      zFR1 = Calc_AngLA(zFR2, zR_RH);
      zFL2 --; // front left back
      zFL1 = Calc_AngLA(zFL2, zL_RH);
      zRR2 --; // Rear right back
      zRR1 = Calc_AngLA(zRR2, zR_RH);
      zRL2 --;// Rear left back
      zRL1 = Calc_AngLA(zRL2, zL_RH);

      zRP ++;
      setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
      rowNum ++;
    }//wh

    //*** left up
    zFR2 --;// back right
    // FL and RR lift again and return to the middle, ending near the start row's pose.
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFL1 -= WalkLift; //set  lift 
    zRR1 -= WalkLift;
    zRL2 --; // Rear left back
    zRL1 = Calc_AngLA(zRL2, zL_RH);
    zRP ++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    //*** Right up
    zFR2 --;// back right
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFL2 = zML;
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zFL1 -= WalkLift;
    zRR2 = zMR;
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRR1 -= WalkLift;
    zRL2 --; // Rear left back
    zRL1 = Calc_AngLA(zRL2, zL_RH);
    zRP ++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;
    zRP ++;
    // Final command row: code 1, Goto, with target 1, so looping playback repeats from the first
    // lifted row.
    setRowData(zRP, -1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0); // closing command line
    rowNum++;
    setAngValFromRow(); 
    rateFlag = true;
    drawFlag = 1;
  }// eo calc_Walk()


  public void changeAllSelVal(int zCol, int zDif) {
    int zA=0, zRp = 0, zC0 = 0, zC1 = 0, zC2= 0, zC3 = 0, zMp = 0;
    // For each selected angle row, the joint of column zCol is changed on all four legs: zCol
    // modulo 3 picks group g, and columns g, g+3, g+6 and g+9 are changed.
    for (zRp = 0; zRp < rowNum; zRp++) {
      if (Select[zRp]) {
        zMp = zRp * rowWidth;
        if (ArrayVal[zMp] >= 0) {

          // set same columns for FR, FL, RR, RL
          switch (zCol) {
          case 0: 
            zC0 = 0; 
            zC1 = 3; 
            zC2 = 6; 
            zC3 = 9; 
            break;
          case 1: 
            zC0 = 1; 
            zC1 = 4; 
            zC2 = 7; 
            zC3 = 10; 
            break;
          case 2: 
            zC0 = 2; 
            zC1 = 5; 
            zC2 = 8; 
            zC3 = 11; 
            break;
          case 3: 
            zC0 = 0; 
            zC1 = 3; 
            zC2 = 6; 
            zC3 = 9; 
            break;
          case 4: 
            zC0 = 1; 
            zC1 = 4; 
            zC2 = 7; 
            zC3 = 10; 
            break;
          case 5: 
            zC0 = 2; 
            zC1 = 5; 
            zC2 = 8; 
            zC3 = 11; 
            break;
          case 6: 
            zC0 = 0; 
            zC1 = 3; 
            zC2 = 6; 
            zC3 = 9; 
            break;
          case 7: 
            zC0 = 1; 
            zC1 = 4; 
            zC2 = 7; 
            zC3 = 10; 
            break;
          case 8: 
            zC0 = 2; 
            zC1 = 5; 
            zC2 = 8; 
            zC3 = 11; 
            break;
          case 9: 
            zC0 = 0; 
            zC1 = 3; 
            zC2 = 6; 
            zC3 = 9; 
            break;
          case 10: 
            zC0 = 1; 
            zC1 = 4; 
            zC2 = 7; 
            zC3 = 10; 
            break;
          case 11: 
            zC0 = 2; 
            zC1 = 5; 
            zC2 = 8; 
            zC3 = 11; 
            break;
          }

          zA = getAngVal(ArrayVal[zMp + zC0]);
          // A leg is skipped when its stripped angle plus zDif would leave that column's limits;
          // zDif is added to the raw cell, so its offsets stay.
          if (zA + zDif >= AngVLL[zC0] && zA + zDif <= AngVUL[zC0]) ArrayVal[zMp + zC0] += zDif;

          zA = getAngVal(ArrayVal[zMp + zC1]);
          if (zA + zDif >= AngVLL[zC1] && zA + zDif <= AngVUL[zC1]) ArrayVal[zMp + zC1] += zDif;

          zA = getAngVal(ArrayVal[zMp + zC2]);
          if (zA + zDif >= AngVLL[zC2] && zA + zDif <= AngVUL[zC2]) ArrayVal[zMp + zC2] += zDif;

          zA = getAngVal(ArrayVal[zMp + zC3]);
          if (zA + zDif >= AngVLL[zC3] && zA + zDif <= AngVUL[zC3]) ArrayVal[zMp + zC3] += zDif;
        }
      }
    }
  }// eo changeAllSelVal()



  public void changeAngleVal() {
    int zA = 0, zAV = 0, zR = 0, zRP = 0;
    boolean zC = false; // found

    // Row offset from the current row, taken from the press position.
    zR = getRowMYD();
    zRP = rowPnt + zR; //line point
    if (zRP < 0 || zRP >= rowNum) return;
    if (ArrayVal[zRP * rowWidth] < 0) {
      // Command rows are edited by changeCmdVal instead.
      changeCmdVal(); // com line
      return;
    }

    zA = getAngleMXD(); // angle column
    zAV = zA + zRP * rowWidth;

    // SHIFT left-click pastes QuickAng if it fits this column; SHIFT right-click copies the cell
    // into QuickAng.
    if (keySHIFT) { //quick angle
      if (mB == LEFT) {
        if (QuickAng >= 0 && QuickAng >= AngVLL[zA] && QuickAng <= AngVUL[zA]) {
          ArrayVal[zAV] = QuickAng;
          zC = true;
          rateFlag = true;
        }
      } else {
        QuickAng = getAngVal(ArrayVal[zAV]);
        msgTx = "QuickAng = " + str(QuickAng);
      }
    } else { 
      if (mB == LEFT) {
        // Plain left-click adds 1 and right-click subtracts 1 within the column limits; on a
        // selected row the change goes to that joint on all legs of all selected rows.
        AngLast = getAngVal(ArrayVal[zAV]);
        if (AngLast < AngVUL[zA] ) { 
          if (Select[zRP]) {
            changeAllSelVal(zA, 1);
            // When the current row is also selected it is refreshed even if another selected row
            // was clicked.
            if (Select[rowPnt]) zR = 0;
          } else ArrayVal[zAV] = 1 + AngLast;

          zC = true;
          AngDif = 1;
        }// eo if < UL
      } else {
        AngLast = getAngVal(ArrayVal[zAV]);
        if (AngLast > AngVLL[zA]) { 
          if (Select[zRP]) {
            changeAllSelVal(zA, -1);
            if (Select[rowPnt]) zR = 0;
          } else ArrayVal[zAV] = AngLast - 1;

          zC = true;
          AngDif = -1;
        }
      } 

      // Writing 1 + AngLast dropped the power-off offset; it is added back from AngPwr, which
      // getAngVal set for this cell.
      if (! AngPwr && zC && ! Select[zRP]) {
        ArrayVal[zAV] += 200;// lose power
      }
    }

    if (zC) {  // FOUND so change AngVal Data
      // Only an edit reaching the current row updates AngVal and the device.
      if (zR == 0) {   // send first on selected
        setAngValFromRow();

        msgTx = "ST" + str(Ch[zA]) + "." + "SA" + str(AngVal[zA]) + ".";

        if (Select[zRP]) {
          setSliderX();  
          // With a selection the whole row is resent, since several joints may have changed.
          sendRowData(rowPnt, rowPnt, 1);
        } else {
          // Linked joints follow by AngDif through moveLinkedVal, which also sends.
          if (Link[zA] > 0) moveLinkedVal(zA); // Linked 
          else {
            setSliderX();
            usbPortWrite(msgTx);
          }
        }

        if (msgTx.length() > 28) msgTx = msgTx.substring(0, 24) + "...";
      }// eo if zR = 0

      rateFlag = true;
      drawFlag = 1;
    }
  }// eo changeAngleVal()


  public void changeCmdType() {
    // change Command Type
    int zRP = 0, zCP = 0, zR = getRowMYD();
    int zXM = 7;

    zRP = rowPnt + zR; //line point
    zCP = zRP * rowWidth;
    CmdCode = ArrayVal[zCP+1];
    // Only execute rows, codes 6 and up, change type; left click cycles 6, 7, 6 and right click
    // the other way.
    if (CmdCode < 6) return;

    if (mB == LEFT) {
      CmdCode++;
      if (CmdCode > zXM) CmdCode = 6;
    } else {
      CmdCode --;
      if (CmdCode < 6) CmdCode = zXM;
    }

    ArrayVal[zCP+1] = CmdCode;
    // Arguments are cleared; a For row starts with a count of 1.
    ArrayVal[zCP + 2] = 0; // CmdVal0
    ArrayVal[zCP + 3] = 0;
    ArrayVal[zCP + 4] = 0;
    ArrayVal[zCP + 5] = 0;
    ArrayVal[zCP + 6] = 0;
    switch (CmdCode) {
    case 6: 
      ArrayVal[zCP + 2] =  1; 
      break;// CmdVal0
    }// eo Switch

    drawFlag = 1;
  }// eo changeCmdType()


  public void changeCmdVal() {
    // change Command Value
    int zR = 0, zCP = 0, zC2 = 0, zRP = 0;

    zR = getRowMYD();
    zRP = rowPnt + zR; //line point
    zCP = zRP * rowWidth;

    // The column under the press decides, for For and Next rows, whether the type or the argument
    // changes.
    AngField = getAngleMXD();
    CmdCode = ArrayVal[zCP + 1];
    CmdVal0 = ArrayVal[zCP + 2];
    if (CmdCode == 0) return;

    if (CmdCode == 1) {
      if (mB == LEFT) { 
        // Goto targets stay within existing rows.
        if (CmdVal0 < rowNum - 1) {
          CmdVal0 ++; 
          zC2++;
        }
      } else {
        if (CmdVal0 > 0) {
          CmdVal0 --; 
          zC2++;
        }
      }
    } else if (CmdCode == 2) {
      if (mB == LEFT) { 
        if (CmdVal0 < SpeedUL) {
          CmdVal0 ++; 
          zC2 ++;
        }
      } else {
        if (CmdVal0 > SpeedLL) {
          CmdVal0 --; 
          zC2 ++;
        }
      }
    } else if (CmdCode == 3) {// Move Pause  

      if (mB == LEFT) {  
        if (CmdVal0 < 1000) {
          // Pause grows by Inc, which rises by 5 after every 11 repeats of a held button; the
          // value stays between 1 and 1000.
          CmdVal0 = CmdVal0 + Inc;
          zC2 ++;
          IncCnt++;
          if (IncCnt > 10) {// increase jump 5
            IncCnt = 0; 
            Inc+=5;
          }
          if (CmdVal0 > 1000) CmdVal0 = 1000;
        }
      } else {
        if (CmdVal0 > 1) {
          CmdVal0 = CmdVal0 - Inc; 
          zC2 ++;
          IncCnt++;
          if (IncCnt > 10) {// increase jump 5
            IncCnt = 0; 
            Inc+=5;
          }
          if (CmdVal0 < 1) CmdVal0 = 1;
        }
      }      
      // The edited pause becomes the argument of new Pause rows; Flag is handled the same way
      // below.
      Pause = CmdVal0;
    } else if (CmdCode == 4) { // move Flag
      if (mB == LEFT) { 
        if (CmdVal0 < 180) {
          CmdVal0 ++; 
          zC2 ++;
        }
      } else {
        if (CmdVal0 > 1) {
          CmdVal0 --; 
          zC2 ++;
        }
      }
      Flag = CmdVal0;
    } else if (CmdCode == 5) {

      // Balance values run from 0 to 3.
      if (mB == LEFT && CmdVal0 < 3) { 
        CmdVal0++; 
        zC2 ++;
      } else if (mB == RIGHT && CmdVal0 > 0) { 
        CmdVal0--; 
        zC2++;
      }
    } else if (CmdCode == 6) {
      if (AngField == 1) changeCmdType();
      else if (AngField >= 2) {
        if (mB == LEFT) {
          if (CmdVal0 < 1000) {
            CmdVal0++;
            zC2++;
          }
        } else {
          if (CmdVal0 > 1) {
            CmdVal0 --;
            zC2++;
          }
        }
      }
      // AngField is cleared so the hover outline disappears until the mouse moves.
      AngField = -1;
    } else if (CmdCode == 7) {
      if (AngField == 1) changeCmdType();
    }

    if (zC2 > 0) {
      ArrayVal[zCP + 2] = CmdVal0;
      drawFlag = 1;
    }
  }// eo changeCmdVal()

	public void changeSteps() {
		int zSteps = 1, zR, zM = 0;
		boolean zC = false;

		zR = getRowMYD();
		zR += rowPnt;
		if (zR < 0 || zR >= rowNum) {
			return;
		}
		if (ArrayVal[zR * rowWidth] < 0) {
			return;
		}

		// values above 200, 400 and 600 carry a mode in the hundreds
		zSteps = ArrayVal[(zR * rowWidth) + 12];
		// Example: 430 is 30 steps with mode 2.
		if (zSteps > 600) {
			zSteps -= 600;
			zM = 3;
		} else if (zSteps > 400) {
			zSteps -= 400;
			zM = 2;
		} else if (zSteps > 200) {
			zSteps -= 200;
			zM = 1;
		}
		if (keySHIFT) {
			if (mB == LEFT) {
				// SHIFT left-click applies QuickStep keeping the row's mode; SHIFT right-click
				// captures the count.
				if (QuickStep >= 0) {
					zSteps = QuickStep;
					zC = true;
					if (zM > 2) {
						zSteps += 600;
					} else if (zM > 1) {
						zSteps += 400;
					} else if (zM > 0) {
						zSteps += 200;
					}
					ArrayVal[(zR * rowWidth) + 12] = zSteps;
				}
			} else {
				QuickStep = zSteps;
				msgTx = "QuickStep = " + str(QuickStep);
				drawFlag = 1;
			}
		} else {

			if (mB == LEFT) {
				// Counts stay within 1 to 180; Inc grows by 1 after every 11 repeats of a held
				// click.
				if (zSteps < 180) {
					zSteps += Inc;
					zC = true;
					IncCnt += 1;
					if (IncCnt > 10) {
						IncCnt = 0;
						Inc++;
					}
					if (zSteps > 180) {
						zSteps = 180;
					}
				}
			} else {
				if (zSteps > 1) {
					zSteps -= Inc;
					zC = true;
					IncCnt += 1;
					if (IncCnt > 10) {
						IncCnt = 0;
						Inc++;
					}
					if (zSteps < 1) {
						zSteps = 1;
					}
				}
			}

			// The mode offset is added back before storing.
			if (zM > 2) {
				zSteps += 600;
			} else if (zM > 1) {
				zSteps += 400;
			} else if (zM > 0) {
				zSteps += 200;
			}
			ArrayVal[(zR * rowWidth) + 12] = zSteps;
		}
		if (zC) {
			rateFlag = true;
			drawFlag = 1;
		}
	}

	public void checkDepFields() {
		// After a T2 drag the other end is pushed so max stays at least 10 above min; example max
		// dragged to 55 with min 50 sets min to 45.
		switch (FieldTgt) {
		case 2:
			if (T2maxAngLft < (T2minAngLft + 10)) {
				T2minAngLft = T2maxAngLft - 10;
			}
			break;
		case 3:
			if (T2minAngLft > (T2maxAngLft - 10)) {
				T2maxAngLft = T2minAngLft + 10;
			}
			break;
		case 4:
			if (T2maxAngRht < (T2minAngRht + 10)) {
				T2minAngRht = T2maxAngRht - 10;
			}
			break;
		case 5:
			if (T2minAngRht > (T2maxAngRht - 10)) {
				T2maxAngRht = T2minAngRht + 10;
			}
			break;
		}
	}

	public void checkGotoCmdDel(int zD, int zCnt) {
		int zR, zP;

		// After zCnt rows were removed at zD, Goto targets past zD move up by zCnt so they still
		// name the same rows.
		for (zR = 0; zR < rowNum; zR++) {
			zP = zR * rowWidth;
			if ((ArrayVal[zP] < 0) && (ArrayVal[zP + 1] == 1)) {
				if (ArrayVal[zP + 2] > zD) {
					ArrayVal[zP + 2] -= zCnt;
					println("Goto decremented");
				}
			}
		}

	}

	public void checkGotoCmdIns(int zI, int zCnt) {
		int zR, zP;

		// After zCnt rows were inserted at zI, targets at or past zI move down by zCnt.
		for (zR = 0; zR < rowNum; zR++) {
			zP = zR * rowWidth;
			if ((ArrayVal[zP] < 0) && (ArrayVal[zP + 1] == 1)) {
				if (ArrayVal[zP + 2] >= zI) {
					ArrayVal[zP + 2] += zCnt;
					println("Goto incremented");
				}
			}
		}
	}

	public void ClearArray(int zM) {
		int zC, zS = 0;
		cursor(WAIT);
		// zS counts 1 to 13 through each row: positions 1 to 12 get the default angles, 13 gets
		// Steps and restarts the count. Every row, used or not, is reset.
		for (zC = 0; zC < arrayMax; zC++) {
			zS++;
			if (zS < rowWidth) {
				if (zS == 1) {
					ArrayVal[zC] = 0;
				} else if (zS == 2) {
					ArrayVal[zC] = 0;
				} else if (zS == 3) {
					ArrayVal[zC] = 95;
				} else if (zS == 4) {
					ArrayVal[zC] = 0;
				} else if (zS == 5) {
					ArrayVal[zC] = 0;
				} else if (zS == 6) {
					ArrayVal[zC] = 85;
				} else if (zS == 7) {
					ArrayVal[zC] = 0;
				} else if (zS == 8) {
					ArrayVal[zC] = 0;
				} else if (zS == 9) {
					ArrayVal[zC] = 95;
				} else if (zS == 10) {
					ArrayVal[zC] = 0;
				} else if (zS == 11) {
					ArrayVal[zC] = 0;
				} else if (zS == 12) {
					ArrayVal[zC] = 85;
				}
			} else {
				ArrayVal[zC] = Steps; // steps
				zS = 0;
			}
		}
		// One default row remains.
		rowPnt = 0;
		rowNum = 1;
		drawFlag = 1;

		// Mode above 0 skips the AngVal refresh, the device clear and the cursor reset.
		if (zM > 0) {
			return;
		}

		setAngValFromRow();
		// Output is enabled just long enough for usbPortWrite to queue "MC.", which still needs an
		// open port.
		usbEn = true;
		msgTx = "MC.";
		usbPortWrite(msgTx);
		usbEn = false;
		cursor(ARROW);
	}

	public void ClearLinks() {
		int zL;
		for (zL = 0; zL < rowWidth; zL++) {
			Link[zL] = 0;
		}
	}

	public void ClearRow(int zR) {
		int zP;
		zR *= rowWidth;
		// Same default pattern as ClearArray; column 12 is set after the loop.
		for (zP = zR; zP < (zR + rowWidth - 1); zP++) {
			if ((zP - zR) == 0) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 1) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 2) {
				ArrayVal[zP] = 95;
			} else if ((zP - zR) == 3) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 4) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 5) {
				ArrayVal[zP] = 85;
			} else if ((zP - zR) == 6) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 7) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 8) {
				ArrayVal[zP] = 95;
			} else if ((zP - zR) == 9) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 10) {
				ArrayVal[zP] = 0;
			} else if ((zP - zR) == 11) {
				ArrayVal[zP] = 85;
			}
		}
		ArrayVal[zR + rowWidth - 1] = Steps; // steps

	}

	public void ClearRowBlockFT(int zF, int zT) {
		for (int zR = zF; zR <= zT; zR++) {
			ClearRow(zR);
		}
	}

	public void ClearSelect() {
		cursor(WAIT);
		// Clears all arrayMax flags, though only the first 200 are used as rows.
		for (int zS = 0; zS < arrayMax; zS++) {
			Select[zS] = false;
		}
		SelCnt = 0;
		SelLast = -1;
		cursor(ARROW);
	}

	public void closeCOMPort() {
		// clear and stop release the port; the lines after this block also run when no port was
		// open.
		if (comFlag > 0) {
			usbPort.clear();
			usbPort.stop();
			comFlag = 0;
			msgCOM = "----";
			msgRx = "";
			msgTx = "";
			drawFlag = 1;
			println("COM Port Closed");
			servoOE = 1;
		}
		usbEn = false;
		drawFlag = 1;
	}

	public void copyCopyTo(int zR) {
		int zP;
		int zT = CopyCnt;

		// copy the previously copied rows to row zR
		if ((zT + zR) >= rowDepth) {
			// Rows past the table end are dropped; example 5 copied rows at row 197 write 3.
			zT = rowDepth - zR;
		}
		zR *= rowWidth;
		for (zP = 0; zP < (zT * rowWidth); zP++) {
			ArrayVal[zR + zP] = CopyMem[zP];
		}

	}

	public void copyLftToRgt(int zF, int zT) {

		// Copies zF's stored value, offsets included, into zT of the current row and sends zT's
		// new angle.
		ArrayVal[(rowPnt * rowWidth) + zT] = ArrayVal[(rowPnt * rowWidth) + zF];
		AngVal[zT] = AngVal[zF];
		setSliderX();

		msgTx = "ST" + str(Ch[zT]) + "." + "SA" + str(AngVal[zT]) + ".";
		usbPortWrite(msgTx);

		rateFlag = true;
		drawFlag = 1;

	}

	public void copyLinkedVal(int zS) {
		// Copies each column's value onto its other-side partner.
		switch (zS) {
		case 0:
			copyRgtToLft(FR1, FL1);
			break;
		case 1:
			copyRgtToLft(FR2, FL2);
			break;
		case 2:
			copyRgtToLft(FR3, FL3);
			break;
		case 3:
			copyLftToRgt(FL1, FR1);
			break;
		case 4:
			copyLftToRgt(FL2, FR2);
			break;
		case 5:
			copyLftToRgt(FL3, FR3);
			break;
		case 6:
			copyRgtToLft(RR1, RL1);
			break;
		case 7:
			copyRgtToLft(RR2, RL2);
			break;
		case 8:
			copyRgtToLft(RR3, RL3);
			break;
		case 9:
			copyLftToRgt(RL1, RR1);
			break;
		case 10:
			copyLftToRgt(RL2, RR2);
			break;
		case 11:
			copyLftToRgt(RL3, RR3);
			break;
		}

	}

	public void copyRgtToLft(int zF, int zT) {

		// Same operation as copyLftToRgt; the two only differ in which button calls them.
		ArrayVal[(rowPnt * rowWidth) + zT] = ArrayVal[(rowPnt * rowWidth) + zF];
		AngVal[zT] = AngVal[zF];
		setSliderX();

		msgTx = "ST" + str(Ch[zT]) + "." + "SA" + str(AngVal[zT]) + ".";
		usbPortWrite(msgTx);

		rateFlag = true;
		drawFlag = 1;

	}

	public void copyRows() {
		int zP=0, zR, zRP, zCP;
	
		zRP = rowPnt * rowWidth;
		CopyCnt = 0;
		// Without a selection the current row is copied.
		if (SelCnt < 1) {
			// no rows selected so copy the current row
			for (zP = 0; zP < rowWidth; zP++) {
				CopyMem[zP] = ArrayVal[zP + zRP];
			}
			CopyCnt=1;
		} else {
			cursor(WAIT);
			for (zR = 0; zR < rowNum; zR++) {
				// Selected rows are packed in order into CopyMem.
				if (Select[zR]) {
					zRP = zR * rowWidth;
					zCP = CopyCnt * rowWidth;
					for (zP = 0; zP < rowWidth; zP++) {
						CopyMem[zP + zCP] = ArrayVal[zP + zRP];
					}
					CopyCnt++;
				}
			}
		}
		msgTx = str(CopyCnt) + " rows copied";
		drawFlag = 1;
		cursor(ARROW);
	}

	public void copyRowBlockFT(int zF, int zT, int zN) {
		int zP;

		// Moving up copies from the first row on and moving down from the last, so each row is
		// read before it is overwritten.
		if (zT < zF) {
			if ((zF + zN) >= rowDepth) {
				// zN is cut so no row past the table end is touched.
				zN = (rowDepth - zF - 1);
			}
			// forwards copy block
			for (zP = 0; zP < zN; zP++) {
				copyRowFT(zF + zP, zT + zP);
			}
		} else {
			if ((zT + zN) >= rowDepth) {
				zN = (rowDepth - zT - 1);
			}
			// backwards copy block
			for (zP = zN - 1; zP >= 0; zP--) {
				copyRowFT(zF + zP, zT + zP);
			}
		}
	}

	public void copyRowFT(int zF, int zT) {
		int zP;
		zF *= rowWidth;
		zT *= rowWidth;
		for (zP = 0; zP < rowWidth; zP++) {
			ArrayVal[zP + zT] = ArrayVal[zP + zF];
		}
	}

	public void copyToClipboard() {
		int zP, zC = 0;

		
		cursor(WAIT);
		
		// Header comment line naming the columns.
		CopyData  = "  //     FR1,FR2,FR3,FL1,FL2,FL3,RR1,RR2,RR3,RL1,RL2,RL3,Stp " + CR;
		
		for (int zRow = 0; zRow < rowNum; zRow++) {
			// All rows when nothing is selected, otherwise only the selected ones.
			if ((SelCnt == 0) || (Select[zRow])) {
				zP = zRow * rowWidth;
				zC = zP;
				// Each row becomes a MemSet(...); line of 13 values padded by Num3Dig, and command
				// rows get a trailing comment describing them.
				CopyData += "  MemSet(" + Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ",";
				zP++;
				CopyData += Num3Dig(ArrayVal[zP]) + ");";
	
				if (ArrayVal[zC] < 0) {
					CopyData += "  // ";
					switch (ArrayVal[zC + 1]) {
					case 0:
						CopyData += "---";
						break;
					case 1:
						CopyData += "Goto row " + str(ArrayVal[zC + 2]);
						break;
					case 2:
						CopyData += "Speed =  " + str(ArrayVal[zC + 2]);
						break;
					case 3:
						CopyData += "Pause for " + str(ArrayVal[zC + 2]);
						break;
					case 4:
						CopyData += "Flag = " + str(ArrayVal[zC + 2]);
						break;
					case 5:
						CopyData += "Balance = ";
						if (ArrayVal[zC + 2] == 0) {
							CopyData += "OFF";
						} else if (ArrayVal[zC + 2] == 1) {
							CopyData += "topple only";
						} else if (ArrayVal[zC + 2] == 2) {
							CopyData += "balance only";
						} else if (ArrayVal[zC + 2] == 3) {
							CopyData += "topple and balance";
						}
						break;
					case 6:
						CopyData += "For...1 to ..." + str(ArrayVal[zC + 2]) + " loop";
						break;
					case 7:
						CopyData += "Next after a For... loop";
						break;
					}
				}
				CopyData += CR;
			}
		}
		msgTx = "Memory copied";
		drawTxMsg();
		
		StringSelection selection = new StringSelection(CopyData);
	
		// The selection object also serves as clipboard owner.
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(selection, selection);
	
		drawFlag = 1;
		cursor(ARROW);
	}

	public void cutRows() {
		
		int zR, zN, zT;

		// With nothing selected the current row is selected, so it is the row cut.
		if (SelCnt < 1) {
			Select[rowPnt] = true;
		}
		
		cursor(WAIT);
		copyRows();
		// Cutting every row leaves one default row.
		if (CopyCnt == rowNum) {
			// all rows cut, so clear every row
			for (zR = 0; zR < rowNum; zR++) {
				ClearRow(zR);
			}
			rowPnt = 0;
			rowNum = 1;
		} else {
			zN = 0;
			zT = -1;
			// Kept rows move up into the first free slot zT and cut rows are cleared, so the table
			// stays packed.
			for (zR = 0; zR < rowNum; zR++) {
				if (Select[zR]) {
					// row is to be deleted
					ClearRow(zR);
					if (zT < 0) {
						zT = zR;
					}
				} else {
					// row is kept
					zN++;
					if ((zR > zT) && (zT >= 0)) {
						copyRowFT(zR, zT);
						zT++;
						ClearRow(zR);
					}
				}
			}
			rowNum = zN;
			if (rowPnt >= rowNum) {
				rowPnt = rowNum - 1;
			}
		}
		// The current row is resent and reloaded after the change.
		ClearSelect();
		sendRowData(rowPnt, rowPnt, 1);
		setAngValFromRow();
		msgTx = str(CopyCnt) + " rows copied and cut";
		drawFlag = 1;
		cursor(ARROW);
	}

	public void decDegSteps() {
		// Not below 1.
		if (DegStep > 1) {
			DegStep -= 1;
			rateFlag = true;
			drawFlag = 1;
		}
	}

	public void decField(int zFld) {
		
		// Field codes: 0 and 1 T1 max left and right, 2 and 4 T2 max, 3 and 5 T2 min, 6 WalkLift;
		// each has its own floor.
		switch (zFld) {
		case 0:
			if (T1maxAngLft > 0) {
				T1maxAngLft -= 1;
				calcRideHeights();
			}
			break;
		case 1:
			if (T1maxAngRht > 0) {
				T1maxAngRht -= 1;
				calcRideHeights();
			}
			break;
		case 2:
			if (T2maxAngLft > 10) {
				T2maxAngLft -= 1;
				// Lowering T2 max pushes T2 min down to keep the 10 degree gap.
				if (T2maxAngLft < (T2minAngLft + 10)) {
					T2minAngLft = T2maxAngLft - 10;
				}
				calcMidSteps();
			}
			break;
		case 3:
			if (T2minAngLft > 0) {
				T2minAngLft -= 1;
				calcMidSteps();

			}
			break;
		case 4:
			if (T2maxAngRht > 10) {
				T2maxAngRht -= 1;
				if (T2maxAngRht < (T2minAngRht + 10)) {
					T2minAngRht = T2maxAngRht - 10;
				}
				calcMidSteps();
			}
			break;
		case 5:
			if (T2minAngRht > 0) {
				T2minAngRht -= 1;
				calcMidSteps();
			}
			break;
		case 6:
			if (WalkLift > 10) {
				WalkLift -= 1;
				drawFlag = 1;
			}
			break;
		}
		rateFlag = true;
		drawFlag = 1;
	}

	public void decRowPnt() {
		if (rowPnt > 0) {
			rowPnt -= 1;
			// The new current row is sent with an execute request.
			sendRowData(rowPnt, rowPnt, 1);
			setAngValFromRow();
			drawFlag = 1;
		}
	}

	public void decSpeed() {
		if (Speed > SpeedLL) {
			// SHIFT adds 9 more per step; speed stays at or above SpeedLL and is sent at once.
			Speed -= Inc;
			IncCnt += 1;
			if (keySHIFT) {
				Speed -= 9;
			}
			if (IncCnt > 10) {
				IncCnt = 0;
				Inc++;
			}
			if (Speed < SpeedLL) {
				Speed = SpeedLL;
			}

			sendSpeed();

			drawFlag = 1;
		}
	}

	public void decXSlider(int zS) {
		servoTgt = zS;

		// Lowers the stored angle by one within the column minimum; the stored value loses any
		// offsets.
		if (getAngVal(AngVal[zS]) > AngVLL[zS]) {
			AngLast = getAngVal(AngVal[zS]);
			AngVal[zS] = AngLast - 1;
			AngDif = AngVal[zS] - AngLast;
			ArrayVal[(rowPnt * rowWidth) + zS] = AngVal[zS];

			msgTx = "ST" + str(Ch[zS]) + "." + "SA" + str(AngVal[zS]) + ".";

			// Linked joints follow through moveLinkedVal, which also sends msgTx.
			if (Link[zS] > 0) {
				moveLinkedVal(zS);
			} else {
				setSliderX();

				usbPortWrite(msgTx);

				rateFlag = true;
				drawFlag = 1;
			}
			if (msgTx.length() > 28) {
				msgTx = msgTx.substring(0, 24) + "...";
			}
		}

	}

  
public void deleteRows(){
  cursor(WAIT);
  // A one-row table only clears its row.
  if(rowNum == 1){
    ClearRow(rowPnt);
  }
  else{
    if(SelCnt>0){
      // Deleting a selection that is not every row.
      if(SelCnt != rowNum){
        int zNum = rowNum;
        int zS = 0;
        while(zS<rowNum){
          if(Select[zS]==true){
            // Each selected row is removed by shifting everything below up one; the Select flags
            // shift too, so the same index is checked again.
            moveRowBlockFT(zS+1, zS, zNum-zS-1);
            moveSelArrayUp();
            checkGotoCmdDel(zS, 1);
            zNum--;
            continue; //re-check the same row after the shift up
          }
          zS++;
        }
        rowNum = rowNum-SelCnt;
        if(rowPnt >= rowNum){
          rowPnt = rowNum-1;
        }
      }
      else{
        // Deleting every row leaves one default row.
        ClearSelect();
        ClearArray(1);
      }
    }
    else{
      // Without a selection the current row goes; deleting the last row also moves rowPnt back.
      if(rowPnt == rowNum-1){
        ClearRow(rowPnt);
        rowPnt--;
        rowNum--;
      }
      else{
        //Shift UP remaining rows to overwite row      
        moveRowBlockFT(rowPnt+1, rowPnt, rowNum-rowPnt-1);
        checkGotoCmdDel(rowPnt, 1);
        rowNum--;
      }
    }
  }
  ClearSelect();
  rateFlag = true;
  drawFlag = 1;
  if(usbEn == true){
    sendRowData(rowPnt, rowPnt, 1);
  }
}

public void ESC(){
  // Cancels a slider or handle drag by restoring the row saved at press time and resending it.
  if(sliderDwn>0 || MultiPnt>0){
    // Pending output is replaced by "***", dropping queued drag messages.
    usbBuff = "***";
    RetRowFromTemp();
    if(MultiPnt>0){
      sendRowData(rowPnt, rowPnt, 1);
    }
    else{
      if(Link[servoTgt]>0){
        sendRowData(rowPnt, rowPnt, 1);
      }
      else{
        msgTx = "ST"+str(Ch[servoTgt])+"."+"SA"+str(ArrayVal[rowPnt*rowWidth+servoTgt])+".";
        usbPortWrite(msgTx);
      }
    }
    setAngValFromRow();
    mDwn=0;
    sliderDwn=0;
    MultiPnt=0;
    Help_Message();
    rateFlag = true;
    drawFlag = 1;
    cursor(ARROW);
  }
}

public void exit(){
  //exit program
  if (comFlag > 0) usbPort.write("XX.");
  // The "XX." above goes straight to the port, bypassing the queue; the 20 ms wait precedes
  // Processing's own exit.
  delay(20);
  super.exit();
}

public void getAngFillCol(int zAng, int zCP){
  //Get colour to fill slider Bar
  //Set colour of slider bar depending on angle compared to range
  switch(zCP){
    // Each column's shade runs from light at its minimum to dark at its maximum: red for group 0,
    // green for group 1, blue for shoulders. Example: an angle at MaxA[0] gives AG and AB 67.
    case 0:
      AR = 255;
      AG = mapInt(zAng, MinA[0], MaxA[0], 210, 67);
      AB = mapInt(zAng, MinA[0], MaxA[0], 210, 67);
    break;
    case 1:
      AR = mapInt(zAng, MinA[1], MaxA[1], 210, 27);
      AG = 255;
      AB = mapInt(zAng, MinA[1], MaxA[1], 210, 76);
    break;
    case 2:
      AR = mapInt(zAng, MinA[2], MaxA[2], 200, 20);
      AG = mapInt(zAng, MinA[2], MaxA[2], 220, 120);
      AB = 255;
    break;
    case 3:
      AR = 255;
      AG = mapInt(zAng, MinA[3], MaxA[3], 210, 67);
      AB = mapInt(zAng, MinA[3], MaxA[3], 210, 67);
    break;
    case 4:
      AR = mapInt(zAng, MinA[4], MaxA[4], 210, 27);
      AG = 255;
      AB = mapInt(zAng, MinA[4], MaxA[4], 210, 76);
    break;
    case 5:
      AR = mapInt(zAng, MinA[5], MaxA[5], 200, 20);
      AG = mapInt(zAng, MinA[5], MaxA[5], 220, 120);
      AB = 255;
    break;
    case 6:
      AR = 255;
      AG = mapInt(zAng, MinA[6], MaxA[6], 210, 67);
      AB = mapInt(zAng, MinA[6], MaxA[6], 210, 67);
    break;
    case 7:
      AR = mapInt(zAng, MinA[7], MaxA[7], 210, 27);
      AG = 255;
      AB = mapInt(zAng, MinA[7], MaxA[7], 210, 76);
    break;
    case 8:
      AR = mapInt(zAng, MinA[8], MaxA[8], 200, 20);
      AG = mapInt(zAng, MinA[8], MaxA[8], 220, 120);
      AB = 255;
    break;
    case 9:
      AR = 255;
      AG = mapInt(zAng, MinA[9], MaxA[9], 210, 67);
      AB = mapInt(zAng, MinA[9], MaxA[9], 210, 67);
    break;
    case 10:
      AR = mapInt(zAng, MinA[10], MaxA[10], 210, 27);
      AG = 255;
      AB = mapInt(zAng, MinA[10], MaxA[10], 210, 76);
    break;
    case 11:
      AR = mapInt(zAng, MinA[11], MaxA[11], 200, 20);
      AG = mapInt(zAng, MinA[11], MaxA[11], 220, 120);
      AB = 255;
    break;
  }
}

public int getAngleMXD(){
  //Get slider index (0 to 11) from the mXD position
  int zA = 12*(mXD-154)/341;
  // Splits x 154 to 495 into 12 columns of about 28 px; example mXD 300 gives 12 x 146 / 341 = 5.
  zA = min(zA, 11);
  zA = max(zA, 0);
  return zA;
}


public int getAngVal(int zAng){
  //Strip rate (400) and power (200) offsets to get the absolute angle
  if(zAng>=400){
    // Offsets are stripped from the top: 400 for rate, then 200 for power off. Example 685 gives
    // 85 with AngRate true and AngPwr false; 485 gives 85 with both true.
    zAng -= 400;
    AngRate = true;
  }
  else{
    AngRate = false;
  }
  if(zAng>=200){
    zAng -= 200;
    AngPwr = false;
  }
  else{
    AngPwr = true;
  }
  return zAng;
}

public void getCOMPort(){
  //Get listed com ports and attempt connection
  if(comFlag > 0){ //Port already connected
    // An open port is closed first, so the same call switches ports.
    usbPort.clear();
    usbPort.stop();
    comFlag = 0;
    msgCOM = "----";
    delay(100);
  }
  
  comListLength = Serial.list().length;
  if(comListLength > 0){
    // Each call tries the next listed port, wrapping to 0; with one port it always opens index 0.
    comPnt++;
    if(comPnt >= comListLength){
      comPnt = 0;
    }
    comName = Serial.list()[comPnt];
    println(comName);
    try {
      // 115200 baud; a failure leaves comFlag 0 and an error text.
      usbPort = new Serial(this, comName, 115200);
      comFlag = 1;
      msgCOM = comName;
      msgTx = "USB port connected";
    }
    catch(Exception e) {
      comFlag = 0;
      msgCOM = "-Error-";
      msgTx = "Failed to connect";
    }    
  }
  else{
    comFlag = 0;
    msgCOM = "-NA-";
    msgRx = "";
    msgTx = "No port available";
  }
  // Output is always disabled after a port change.
  usbEn = false;
  drawFlag = 1;
}

public Object getFromClipboard (DataFlavor flavor) {
  Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
  Transferable contents = clipboard.getContents(null);
  Object object = null;
  // Returns null when the clipboard is empty or lacks the flavor; errors are only printed.
  if (contents != null && contents.isDataFlavorSupported(flavor)){
    try
    {
      // get the data that is retrieved from the clipboard
      object = contents.getTransferData(flavor);
      println("Clipboard.getFromClipboard() >> Object transferred from clipboard.");
    }
    catch (UnsupportedFlavorException e1)
    {
  // Unsupported flavor
  println("Clipboard.getFromClipboard() >> Unsupported flavor: " + e1);
    }
    catch (IOException e2)
    {
  println("Clipboard.getFromClipboard() >> Unavailable data: " + e2);
    }
  }
  return object;
}

public void getMinMaxAng(){
  MinA[0] = 180; MinA[1] = 180; MinA[2] = 180; MinA[3] = 180; MinA[4] = 180; MinA[5] = 180;
  MinA[6] = 180; MinA[7] = 180; MinA[8] = 180; MinA[9] = 180; MinA[10] = 180; MinA[11] = 180;
  MaxA[0] = 0; MaxA[1] = 0; MaxA[2] = 0; MaxA[3] = 0; MaxA[4] = 0; MaxA[5] = 0;
  MaxA[6] = 0; MaxA[7] = 0; MaxA[8] = 0; MaxA[9] = 0; MaxA[10] = 0; MaxA[11] = 0;
  // Starts from 180 and 0 so the first angle row sets both; with no angle rows they stay 180 and
  // 0.
  for(int zR=0; zR<rowNum; zR++){
    int zP = zR*rowWidth;
    if(ArrayVal[zP]>=0){
      for(int zI=0; zI<rowWidth-1; zI++){
        int zA = getAngVal(ArrayVal[zP+zI]);
        if(zA > MaxA[zI]){
          MaxA[zI] = zA;
        }
        if(zA < MinA[zI]){
          MinA[zI] = zA;
        }
      }
    }
  }
}

public boolean getRated(){
  //if matrix is rated, return true
  for(int zL=0; zL<rowNum; zL++){
    int zR = zL*rowWidth;
    if(ArrayVal[zR] >= 0){
      for(int zP=0; zP<rowWidth-1; zP++){
        // Only the angle columns of angle rows are checked.
        if(ArrayVal[zP+zR] >= 400){
          return true;
        }
      }
    }
  }
  return false;
}

public int getProfile(int zR){
  //Get profile type for row (R)
  zR = zR*rowWidth;
  zR = ArrayVal[zR+12];
  // Step values above 600, 400 and 200 give modes 3, 2 and 1; example 430 gives 2, shown as
  // Decelerate.
  if(zR>600){
    zR = 3;
  }
  else{
    if(zR>400){
      zR = 2;
    }
    else{
      if(zR>200){
        zR = 1;
      }
      else{
        zR = 0;
      }
    }
  }
  return zR;
}

public int getRowMYD(){
  //Get current row number based on mYD level (mouse)
  int zR;
  if(Scrn != 1){
    // Six grid lines from y 548 map to offsets -2 to 3 from the current row; example mYD 620 gives
    // -2 + 432 / 140 = 1.
    zR = -2 + 6*(mYD-548)/140;
    zR = max(zR, -2);
    zR = min(zR, 3);
  }
  else{
    // Screen 1's grid starts at y 42; example mYD 356 gives -13 + 8478 / 644 = 0, the current
    // row's line.
    zR = -13 + 27*(mYD-42)/644;
    zR = max(zR, -13);
    zR = min(zR, 26);
  }
  return zR;
}

public String getRowString(int zPnt){
  //set row number - will be checked in function for valid row
  Blank = false; //Reset Blank each row.
  // Joins the row's 12 angle fields with commas through getStrArrayVal; a blank command row turns
  // later fields into spaces.
  Sep$ = ",";
  Slope$ = "C"; //Default slope C
  String zR = "";
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt) + Sep$;zPnt++;
  zR += getStrArrayVal(zPnt);zPnt++;
  return zR;
}

public String getStrArrayVal(int zPnt){
  //get array point as text and strip possible slope code {S, D, A}
  String zS = "";
  // Once a blank command row was met, later fields print as spaces.
  if(Blank){
    zS = "      ";
    return zS;
  }
  int zV = ArrayVal[zPnt];
  // A negative value marks a command row; a 0 code in the next cell makes it blank and switches
  // Blank on.
  if(zV < 0){
    zS = "Cmd";
    TR = 255;
    TB = 0;
    if(ArrayVal[zPnt+1] == 0){
      Blank = true;
      zS = "   ";
      Sep$ = "  ";
      Slope$ = "   ";
    }
    return zS;
  }
  else{
    Slope$ = "C";
    // Profile letters: 600 and up S, 400 D, 200 A, else C. Example 430 prints "  30" with Slope$
    // "D".
    if(zV >= 600){
      zV = zV-600;
      Slope$ ="S";
    }
    else{
      if(zV >= 400){
        zV = zV-400;
        Slope$ = "D";
      }
      else{
        if(zV >= 200){
          zV = zV-200;
          Slope$ = "A";
        }
      }
    }
    zS = str(zV);
    if(zV<100){
      zS = "  "+zS;
    }
    if(zV<10){
      zS = "  "+zS;
    }  
  }
  return zS;
}

public void getTextFromClipboard(){
  // Load array rows from MemSet(...); entries in the clipboard text.
  
  // Get the content from clipboard.
  String text = (String) getFromClipboard(DataFlavor.stringFlavor);
  if(text == null){
     msgTx = "Clipboard is empty!";
     drawTxMsg();
     return;
  }
  else{
    msgTx = "Reading Clipboard data";
    drawTxMsg();
    text = trim(text);
    // Text without "MemSet" is rejected and the table is left alone.
    if(text.indexOf("MemSet") >= 0){ //Looks to be valid data
      cursor(WAIT);
      int zS = 0;
      // The whole table is preset to 90 degree angles and Steps before entries overwrite rows from
      // 0 up.
      for(int zC=0; zC<arrayMax; zC++){ //Set all arrayVal to level
        zS++;
        if(zS < rowWidth){
          ArrayVal[zC] = 90;
        }
        else{
          ArrayVal[zC] = Steps;
          zS = 0;
        }
      }
      
      //Parse each MemSet(...); entry into a row
      String zLft = "";
      int zEOL = 0;
      int zRow = 0;
      int zNum = 0;
      while(text.indexOf("MemSet(") >= 0){
        // text is cut to start at the entry; zLft becomes what lies between "MemSet(", 7
        // characters, and the next ";".
        text = text.substring(text.indexOf("MemSet("), text.length());
        zEOL = text.indexOf(";");
        if(zEOL < 0){break;}
        zLft = text.substring(7, zEOL);
        println(zLft);
        
        int zP = zRow*rowWidth;
        zNum++;
        while(true){
          zEOL = zLft.indexOf(",");
          if(zEOL>=0){
            // Values are read left to right into consecutive cells of the row; the last ends at
            // ")".
            ArrayVal[zP] = PApplet.parseInt(trim(zLft.substring(0, zEOL)));
            zP++;
            zLft = zLft.substring(zEOL+1, zLft.length());
          }
          else{
            //last data
            zEOL = zLft.indexOf(")");
            if(zEOL>=0){
              ArrayVal[zP] = PApplet.parseInt(trim(zLft.substring(0, zEOL)));
              zP++;
            }
            break;
          }
        }
        zRow++;
        // zEOL now indexes zLft, so text only moves a little, but at least one character past the
        // entry's start, so the next search finds the following MemSet(.
        if(zEOL+1 >= text.length()){
          break;
        }
        text = text.substring(zEOL+1, text.length());
      } //end while(text.indexOf("MemSet(") >= 0)
      rowPnt = 0;
      // rowNum becomes the number of entries read.
      rowNum = zNum;
      usbEn = false;
      setAngValFromRow();
      cursor(ARROW);
    }
    else{
      msgTx = "Clipboard data is invalid";
      drawTxMsg();
    }
  }
  rateFlag = true;
  drawFlag = 1;
}

public void getWalkDelay(){
  //Calculate the delay for the walk sequence
  int zP = simPnt*rowWidth; //Full array array point to read in value
  // Milliseconds per step, 1000 / Speed but at least 4; example Speed 50 gives 20 ms, so a 30-step
  // row lasts 600 ms.
  WalkDelay = 1000/Speed;
  if(WalkDelay < 4){
    WalkDelay = 4;
  }
  int zStep = ArrayVal[zP+12];
  if(zStep>600){
    zStep -= 600;
  }
  else{
    if(zStep>400){
      zStep -= 400;
    }
    else{
      if(zStep>200){
        zStep -= 200;
      }
    }
  }
  WalkNext = millis() + (WalkDelay*zStep);
}

public void getXSliderOffset(int zS){
  //Offset mouse for slider
  //Getting the setpoint mouse pos and relating it to the mXD value
  mXOff = JoyXval[zS] - mX;
}

public void gotoFirst(){
  //move to first row in matrix from any point, row pointer value set to zero
  //Return and set to zero
  if(rowPnt > 1){usbEn=false;}
  rowPnt = 0;
  drawFlag = 1;
    // sendRowData reaches the device only if output is still on; jumping from beyond row 1 turned
    // it off.
    sendRowData(rowPnt, rowPnt, 1); //Send singe row
    setAngValFromRow();
}

public void gotoLast(){
  //move to last row in matrix from any point, row pointer value set to the last used row
  if(rowNum-rowPnt > 2){usbEn=false;}
  rowPnt = rowNum-1;
  drawFlag = 1;
  // Output was turned off above when more than two rows lie ahead, so this send is then dropped.
  sendRowData(rowPnt, rowPnt, 1); //Send single row
  setAngValFromRow();
}  

public void grabRowInTemp(int zRP){
  //Get row in temp array
  zRP = zRP*rowWidth;
  // Copies the 12 angles, not the step count, into Temp.
  for(int zP=0; zP<rowWidth-1; zP++){
    Temp[zP] = ArrayVal[zP+zRP];
  }
}

public void incDegSteps(){
  // At most 30.
  if(DegStep < 30){
    DegStep++;
    rateFlag = true;
    drawFlag = 1;
  }
}

public void incField(int zFld){
  //for field increment
  switch(zFld){
    case 0:
      // Upper limits: 160 for T1, 140 for T2 max, 130 for T2 min, 60 for WalkLift.
      if(T1maxAngLft < 160){
        T1maxAngLft++;
        calcRideHeights();
      }
    break;
    case 1:
      if(T1maxAngRht < 160){
        T1maxAngRht++;
        calcRideHeights();
      }
    break;
    case 2:
      if(T2maxAngLft < 140){
        T2maxAngLft++;
        calcMidSteps();
      }
    break;
    case 3:
      if(T2minAngLft < 130){
        T2minAngLft++;
        // Raising T2 min pushes T2 max up to keep the 10 degree gap.
        if(T2minAngLft > T2maxAngLft-10){
          T2maxAngLft = T2minAngLft + 10;
        }
        calcMidSteps();
      }
    break;
    
    case 4:
      if(T2maxAngRht < 140){
        T2maxAngRht++;
        calcMidSteps();
      }
    break;
    case 5:
      if(T2minAngRht < 130){
        T2minAngRht++;
        if(T2minAngRht > T2maxAngRht-10){
          T2maxAngRht = T2minAngRht + 10;
        }
        calcMidSteps();
      }
    break;
    case 6:
      if(WalkLift < 60){
        WalkLift++;
      }
    break;
  }
  rateFlag = true;
  drawFlag = 1;
}

public void incRowPnt(){
  //for arrow key increment of row number
  if(rowPnt < rowNum-1){
    rowPnt++;
    sendRowData(rowPnt, rowPnt, 1);
    setAngValFromRow(); //Set slider poins to next row position
    drawFlag = 1;
  }
}

public void incSpeed(){
    // Mirror of decSpeed, capped at SpeedUL.
    if(Speed < SpeedUL){
      Speed = Speed + Inc;
      IncCnt++;
      if(keySHIFT){
        Speed = Speed+9;
      }
      if(IncCnt>10){
        IncCnt = 0;
        Inc++;
      }
      if(Speed > SpeedUL){
        Speed = SpeedUL;
      }
      sendSpeed();
      drawFlag = 1;
    }
}

public void incXSlider(int zS){
  //for arrow key increment of slider
  servoTgt = zS; //slider number
  // Mirror of decXSlider, up to the column maximum.
  if(getAngVal(AngVal[zS]) < AngVUL[zS]){
    AngLast = getAngVal(AngVal[zS]);
    AngVal[zS] = AngLast + 1;
    AngDif = AngVal[zS] - AngLast;
    ArrayVal[rowPnt*rowWidth+zS] = AngVal[zS];
    msgTx = "ST"+str(Ch[zS])+"."+"SA"+str(AngVal[zS])+".";
    if(Link[zS]>0){
      moveLinkedVal(zS);
    }
    else{
      setSliderX(); //equate Mouse position to slider
      usbPortWrite(msgTx);
      rateFlag = true;
      drawFlag = 1;
    }
    if(msgTx.length()>28){
      msgTx = msgTx.substring(0, 24)+"...";
    }
  }
}

public void insertBalance(){
  //Insert body balance command row after current row
  if (!newRow()) return;
  // newRow returns false when the table is full; otherwise rowPnt is the new row, which is
  // overwritten with the command.
  int zRP = rowPnt*rowWidth; //move grid down a row
  ArrayVal[zRP] = -1;
  ArrayVal[zRP+1] = 5; //Balance function
  ArrayVal[zRP+2] = 1; //turn balance on
  ArrayVal[zRP+3] = 0;
  ArrayVal[zRP+4] = 0;
  ArrayVal[zRP+5] = 0;
  ArrayVal[zRP+6] = 0;
  ArrayVal[zRP+7] = 0;
  ArrayVal[zRP+8] = 0;
  ArrayVal[zRP+9] = 0;
  ArrayVal[zRP+10] = 0;
  ArrayVal[zRP+11] = 0;
  ArrayVal[zRP+12] = 0;
  rateFlag = true;
  drawFlag = 1;
}

public void insertBlank(){
  //insert blank row at current position
  if (!newRow()) return;
  int zRP = rowPnt*rowWidth; //move grid down a row
  // Code 0 marks a blank command row, printed empty in the grid.
  ArrayVal[zRP] = -1;
  ArrayVal[zRP+1] = 0;
  ArrayVal[zRP+2] = 0;
  ArrayVal[zRP+3] = 0;
  ArrayVal[zRP+4] = 0;
  ArrayVal[zRP+5] = 0;
  ArrayVal[zRP+6] = 0;
  ArrayVal[zRP+7] = 0;
  ArrayVal[zRP+8] = 0;
  ArrayVal[zRP+9] = 0;
  ArrayVal[zRP+10] = 0;
  ArrayVal[zRP+11] = 0;
  ArrayVal[zRP+12] = 0;
  rateFlag = true;
  drawFlag = 1;
}

public void InsertExCode(){
  //insert ex-code command row at current position
  if (!newRow()) return;
  int zRP = rowPnt*rowWidth; //move grid down a row
  ArrayVal[zRP] = -1;
  ArrayVal[zRP+1] = 6;
  ArrayVal[zRP+2] = 1; //Set code to one
  ArrayVal[zRP+3] = 0;
  ArrayVal[zRP+4] = 0;
  ArrayVal[zRP+5] = 0;
  ArrayVal[zRP+6] = 0;
  ArrayVal[zRP+7] = 0;
  ArrayVal[zRP+8] = 0;
  ArrayVal[zRP+9] = 0;
  ArrayVal[zRP+10] = 0;
  ArrayVal[zRP+11] = 0;
  ArrayVal[zRP+12] = 0;
  rateFlag = true;
  drawFlag = 1;
}

//======================================================================================================
public void InsertFlag() {

  if (!newRow()) return;
  int zRP = rowPnt * rowWidth;
  
  ArrayVal[zRP]   = -1;                   //Command Line Flag
  ArrayVal[zRP+1] = 4;                    //Flag
  ArrayVal[zRP+2] = Flag;                 //Flag
           
  ArrayVal[zRP+3] = 0;
  ArrayVal[zRP+4] = 0;
  ArrayVal[zRP+5] = 0;

  ArrayVal[zRP+6] = 0;
  ArrayVal[zRP+7] = 0;
  ArrayVal[zRP+8] = 0;

  ArrayVal[zRP+9] = 0;
  ArrayVal[zRP+10] = 0;
  ArrayVal[zRP+11] = 0;  

  ArrayVal[zRP+12] = 0;
          
  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display
  
}

//======================================================================================================
public void insertGoto() {

  // A Goto needs a selected row as its target.
  if (SelCnt < 1) return;

  usbEn = false;

  int zRP = rowPnt * rowWidth;

  // If the current row is already a Goto it is overwritten instead of adding a row.
  if ((ArrayVal[zRP] < 0) && (ArrayVal[zRP+1] == 1));   //Last Command Was "GoTo"
  else {

    if (!newRow()) return;

    zRP = rowPnt * rowWidth;

  }

  // The first selected row becomes the target.
  for (int zS = 0; zS < rowNum; zS++) {

    if (Select[zS] == false) continue;

    ArrayVal[zRP]   = -1;               //Command Line Flag
    ArrayVal[zRP+1] = 1;                //"GoTo" Command
    ArrayVal[zRP+2] = zS;               //Destination Record Number

    ArrayVal[zRP+3] = 0;
    ArrayVal[zRP+4] = 0;
    ArrayVal[zRP+5] = 0;

    ArrayVal[zRP+6] = 0;
    ArrayVal[zRP+7] = 0;
    ArrayVal[zRP+8] = 0;

    ArrayVal[zRP+9] = 0;
    ArrayVal[zRP+10] = 0;
    ArrayVal[zRP+11] = 0;  

    ArrayVal[zRP+12] = 0;
     
    break;
    
  }

  ClearSelect();

  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display

}

//======================================================================================================
public void insertPause() {

  if (!newRow()) return;
  int zRP = rowPnt * rowWidth;
  
  ArrayVal[zRP]   = -1;                   //Command Line Flag
  ArrayVal[zRP+1] = 3;                    //Delay
  ArrayVal[zRP+2] = Pause;                //Pause Time
           
  ArrayVal[zRP+3] = 0;
  ArrayVal[zRP+4] = 0;
  ArrayVal[zRP+5] = 0;

  ArrayVal[zRP+6] = 0;
  ArrayVal[zRP+7] = 0;
  ArrayVal[zRP+8] = 0;

  ArrayVal[zRP+9] = 0;
  ArrayVal[zRP+10] = 0;
  ArrayVal[zRP+11] = 0;  

  ArrayVal[zRP+12] = 0;
          
  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display
  
}

//======================================================================================================
public void insertReady() {

  // SHIFT sends the pose directly as row 0 with execute and adds nothing to the table.
  if (keySHIFT) {

    msgTx = "SP50.";                         //Speed
    msgTx += "ML0.130,70,95,130,70,85,130,70,95,130,70,85,640,MX0.";
    usbPortWrite(msgTx);
    
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    if (!newRow()) return;
    int zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 130;                   //FR1, FR2, FR3
    ArrayVal[zRP+1] = 70;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 130;                   //FL1, FL2, FL3
    ArrayVal[zRP+4] = 70;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 130;                   //RR1, RR2, RR3
    ArrayVal[zRP+7] = 70;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 130;                   //RL1, RL2, RL3
    ArrayVal[zRP+10] = 70;
    ArrayVal[zRP+11] = 85;

    // Steps + 600 stores the pose with profile mode 3.
    ArrayVal[zRP+12] = Steps + 600;          //Time

    sendRowData(rowPnt, rowPnt, 1);          //Update Row for this Item
    setAngValFromRow();                      //Set Current Angles
    
  }

  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display
  
}

//======================================================================================================
public void insertRest() {

  if (keySHIFT) {

    msgTx = "SP50.";                         //Speed

    msgTx += "ML0.85,60,95,85,60,85,11,0,95,11,0,85,640,";
    
    // Two ML rows follow, the second with +200 power offsets on all joints, and "MO." ends the
    // message as playOnce does.
    msgTx += "ML1.285,260,295,285,260,285,211,200,295,211,200,285,1,MO.";
           
    usbPortWrite(msgTx);
           
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    if (!newRow()) return;
    int zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 85;                    //FR1, FR2, FR3
    ArrayVal[zRP+1] = 60;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 85;                    //FL1, FL2, FL3
    ArrayVal[zRP+4] = 60;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 11;                    //RR1, RR2, RR3
    ArrayVal[zRP+7] = 0;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 11;                    //RL1, RL2, RL3
    ArrayVal[zRP+10] = 0;
    ArrayVal[zRP+11] = 85;

    ArrayVal[zRP+12] = Steps;                //Time

    sendRowData(rowPnt, rowPnt, 1);          //Update Row for this Item
    setAngValFromRow();                      //Set Current Angles
    
  }

  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display
  
}

//======================================================================================================
public void insertSpeed() {

  int zRP = rowPnt * rowWidth;

  if ((ArrayVal[zRP] < 0) && (ArrayVal[zRP+1] == 2));  //Last Command Was "Speed"
  else {

    if (!newRow()) return;
    zRP = rowPnt * rowWidth;
    
  }

  ArrayVal[zRP]   = -1;                   //Command Line Flag
  ArrayVal[zRP+1] = 2;                    //Speed
  ArrayVal[zRP+2] = Speed;                //Speed Percentage
           
  ArrayVal[zRP+3] = 0;
  ArrayVal[zRP+4] = 0;
  ArrayVal[zRP+5] = 0;

  ArrayVal[zRP+6] = 0;
  ArrayVal[zRP+7] = 0;
  ArrayVal[zRP+8] = 0;

  ArrayVal[zRP+9] = 0;
  ArrayVal[zRP+10] = 0;
  ArrayVal[zRP+11] = 0;  

  ArrayVal[zRP+12] = 0;
          
  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display
  
}

//======================================================================================================
public void insertStand() {

  if (keySHIFT) {  

    msgTx = "SP50.";                         //Speed
    // Three ML rows and "MO."; the third repeats the stand angles of the legs with +200 power
    // offsets.
    msgTx += "ML0.30,0,95,30,0,85,30,0,95,30,0,85,220,";
    msgTx += "ML1.160,90,95,160,90,85,160,90,95,160,90,85,460,";
    msgTx += "ML2.360,290,95,360,290,85,360,290,95,360,290,85, 5,";
    msgTx += "MO.";
           
    usbPortWrite(msgTx);
           
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    if (!newRow()) return;
    int zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 160;                   //FR1, FR2, FR3
    ArrayVal[zRP+1] = 90;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 160;                   //FL1, FL2, FL3
    ArrayVal[zRP+4] = 90;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 160;                   //RR1, RR2, RR3
    ArrayVal[zRP+7] = 90;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 160;                   //RL1, RL2, RL3
    ArrayVal[zRP+10] = 90;
    ArrayVal[zRP+11] = 85;

    // Steps + 400 stores the pose with profile mode 2.
    ArrayVal[zRP+12] = Steps + 400;          //Time

    sendRowData(rowPnt, rowPnt, 1);          //Update Row for this Item
    setAngValFromRow();                      //Set Current Angles
    
  }

  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display
  
}

//======================================================================================================
public void insertSquat() {

  if (keySHIFT) {  

    msgTx = "SP50.";                         //Speed
    // Three ML rows and "MO."; the last carries +200 power offsets on all twelve joints.
    msgTx += "ML0.0,0,95,0,0,85,0,0,95,0,0,85,705,";
           
    msgTx += "ML1.0,0,95,0,0,85,0,0,95,0,0,85,  5,";
           
    msgTx += "ML2.200,200,295,200,200,285,200,200,295,200,200,285,5,";
           
    msgTx += "MO.";
           
    usbPortWrite(msgTx);
           
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    if (!newRow()) return;
    int zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 0;                     //FR1, FR2, FR3
    ArrayVal[zRP+1] = 0;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 0;                     //FL1, FL2, FL3
    ArrayVal[zRP+4] = 0;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 0;                     //RR1, RR2, RR3
    ArrayVal[zRP+7] = 0;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 0;                     //RL1, RL2, RL3
    ArrayVal[zRP+10] = 0;
    ArrayVal[zRP+11] = 85;

    ArrayVal[zRP+12] = Steps + 600;          //Time

    sendRowData(rowPnt, rowPnt, 1);          //Update Row for this Item
    setAngValFromRow();                      //Set Current Angles
    
  }

  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display
  
}

//======================================================================================================
public void keyToggleRate() {

  // Works on the hovered field AngField and the hovered row, not on the current row.
  if (AngField < 0) return;                   //No Field Active

  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display

  int zRow = getRowMYD() + rowPnt;           //Row to Change Array Value
  int zPnt = (zRow * rowWidth) + AngField;

  if (zRow == 0) {
     
    msgTx = "Error - first line";
    return;

  }
  
  // The last row can only lose a rate, since calcRates fills rated cells from a fixed cell after
  // them.
  if ((zRow >= rowNum-1) && (ArrayVal[zPnt] < 400)) {
    
    msgTx = "Error - last line";
    return;

  }

  if (rowNum < 3) {
    
    msgTx = "Error - too few lines";
    return;

  }
  
  if (ArrayVal[zRow * rowWidth] < 0) {
    
    msgTx = "Error - Command line";
    return;

  }

  if (ArrayVal[zPnt] >= 400) {            //Toggling ON Rate off

    ArrayVal[zPnt] -= 400;   //Fix Time to normal value

    Rated = getRated();
    
  } else {

    ArrayVal[zPnt] += 400;

    Rated = true;
   
  }
   
  // Rates are recomputed only while some cell is still rated.
  if (Rated == true) calcRates();         //Recalculate Rates

  // If the current row changed, the device gets the cell's new value.
  if (zRow == rowPnt) {
  
    AngVal[AngField] = ArrayVal[zPnt];

    msgTx = "ST" + str(Ch[AngField]) + ".";
    msgTx += "SA" + str(AngVal[AngField]) + ".";
        
    setAngValFromRow();
    
    usbPortWrite(msgTx);                  //Print led control message
    
    if (msgTx.length() > 28) msgTx = msgTx.substring(0, 24) + "...";

  }

}

//======================================================================================================
public void makeIntermediate(int zR) {

  // First, last and command rows lack two neighbours to average.
  if (zR == 0) return;

  if (zR == rowNum -1) return;

  if (ArrayVal[zR * rowWidth] < 0) return;   //CL Error - cancel

  zR = zR * rowWidth;

  for (int zP = 0; zP < (rowWidth - 1); zP++) {

    // Each angle becomes the integer midpoint of the rows before and after, computed on raw
    // values; example 60 and 91 give 60 + 31 / 2 = 75.
    ArrayVal[zR+zP] = ArrayVal[zR+zP-rowWidth] +
                      (ArrayVal[zR+zP+rowWidth] - ArrayVal[zR+zP-rowWidth]) / 2;

  }

  msgTx = "Intermediate row created";
  
}

//======================================================================================================
  //Map in ints
public int mapInt(int x, int in_min, int in_max, int out_min, int out_max) {

  // A zero input range is widened by one to avoid dividing by zero.
  if (in_max - in_min == 0) in_max++;

  // Integer linear map; example mapInt(80, 0, 160, 337, 424) = 80 x 87 / 160 + 337 = 380.
  return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;

}

//======================================================================================================
public void moveLinkedVal(int zS) {

  // Nothing to follow without a change.
  if (AngDif == 0) return;

  int zT0 = 0;
  int zT1 = 0;
  int zT2 = 0;

  // Link 1: the same joint on the other side of the same end follows. Link 2 or more: that one
  // plus both legs of the other end follow.
  if( Link[zS] < 2) {     //Move in Tandem

    switch (zS) {

      case 0:

        zT0 = FL1; break;

      case 1:

        zT0 = FL2; break;

      case 2:

        zT0 = FL3; break;

      case 3:

        zT0 = FR1; break;

      case 4:

        zT0 = FR2; break;

      case 5:

        zT0 = FR3; break;

      case 6:

        zT0 = RL1; break;

      case 7:

        zT0 = RL2; break;

      case 8:

        zT0 = RL3; break;

      case 9:

        zT0 = RR1; break;

      case 10:

        zT0 = RR2; break;
        
      case 11:

        zT0 = RR3; break;
       
    }

    // Example: FR1 raised from 50 to 51 with FL1 at 50 and linked adds "ST0.SA51." to the
    // "ST1.SA51." already in msgTx.
    adjustLinkVal(zT0);

  } else {                //Move Mirrored

    switch (zS) {

      case 0:

        zT0 = FL1; zT1 = RR1; zT2 = RL1; break;

      case 1:

        zT0 = FL2; zT1 = RR2; zT2 = RL2; break;

      case 2:

        zT0 = FL3; zT1 = RR3; zT2 = RL3; break;

      case 3:

        zT0 = FR1; zT1 = RR1; zT2 = RL1; break;

      case 4:

        zT0 = FR2; zT1 = RR2; zT2 = RL2; break;

      case 5:

        zT0 = FR3; zT1 = RR3; zT2 = RL3; break;
        
      case 6:

        zT0 = RL1; zT1 = FR1; zT2 = FL1; break;
        
      case 7:

        zT0 = RL2; zT1 = FR2; zT2 = FL2; break;
       
      case 8:

        zT0 = RL3; zT1 = FR3; zT2 = FL3; break;

      case 9:

        zT0 = RR1; zT1 = FR1; zT2 = FL1; break;
        
      case 10:

        zT0 = RR2; zT1 = FR2; zT2 = FL2; break;
        
      case 11:

        zT0 = RR3; zT1 = FR3; zT2 = FL3; break;

    }

    adjustLinkVal(zT0);
    adjustLinkVal(zT1);
    adjustLinkVal(zT2);

  }

  // One write carries the source change and every follower.
  usbPortWrite(msgTx);
  
}

//======================================================================================================
public void moveRowBlockFT(int zF, int zT, int zN) {     //First Line, Target Line, Number of Lines

  // Copies zN rows from zF to zT, then clears the rows left behind: moving up clears zT+zN to
  // zF+zN-1, moving down zF to zT-1. Example zF 5, zT 4, zN 3 moves rows 5 to 7 into 4 to 6 and
  // clears row 7.
  copyRowBlockFT(zF, zT, zN);

  if (zT < zF) ClearRowBlockFT(zT + zN, zF + zN - 1);
  else         ClearRowBlockFT(zF, zT-1);

}

//======================================================================================================
public void moveSelArrayUp() {

  int zT = 0;

  // Shifts every selection flag up one index to follow a deleted row; the last flag becomes false.
  for (int zS = 1; zS < arrayMax; zS++) {

    Select[zT] = Select[zS];

    zT++;
    
  }

  Select[arrayMax - 1] = false;

}

//======================================================================================================
public void moveSelDwn() {

  if ((SelCnt < 1) || (rowNum < 2));
  else {

    usbEn = false;

    cursor(WAIT);

    boolean zS = false;

    // Working from the bottom, each selected row with an unselected row below swaps with it, so a
    // block moves down by one as a unit.
    for (int zR = rowNum -2; zR >= 0; zR--) {    //From bottom

      if ((Select[zR] == true) && (Select[zR + 1] == false)) {

        int zF = zR * rowWidth; 
        int zT = (zR + 1) * rowWidth;

        for (int zP = 0; zP < rowWidth; zP++) {

          int zV = ArrayVal[zT+zP];

          ArrayVal[zT+zP] = ArrayVal[zF+zP];
          ArrayVal[zF+zP] = zV;

        }

        Select[zR + 1] = true;
        Select[zR]     = false;

        zS = true;    //SelFlag

      }

    }

    // The current row follows the move.
    if (zS && (rowPnt < rowNum-1)) rowPnt++;     //If any exchange done and not at bottom
    
    rateFlag = true;   //Recalculate Rates
    drawFlag = 1;      //Redraw Display

    cursor(ARROW); 
    
  }
  
}

//======================================================================================================
public void moveSelUp() {

  if ((SelCnt < 1) || (rowNum < 2));
  else {

    usbEn = false;

    cursor(WAIT);

    boolean zS = false;

    // Top-down mirror of moveSelDwn.
    for (int zR = 1; zR < rowNum; zR++) {    //From top

      if ((Select[zR] == true) && (Select[zR - 1] == false)) {

        int zF = zR * rowWidth; 
        int zT = (zR - 1) * rowWidth;

        for (int zP = 0; zP < rowWidth; zP++) {

          int zV = ArrayVal[zT+zP];

          ArrayVal[zT+zP] = ArrayVal[zF+zP];
          ArrayVal[zF+zP] = zV;

        }

        Select[zR - 1] = true;
        Select[zR]     = false;

        zS = true;    //SelFlag

      }

    }

    if (zS && (rowPnt > 0)) rowPnt--;     //If any exchange done and not at top
    
    rateFlag = true;   //Recalculate Rates
    drawFlag = 1;      //Redraw Display

    cursor(ARROW); 

  }
  
}

//======================================================================================================
public void MultiDecX(int zS1, int zS2) {

  //Not Used

}

//======================================================================================================
public void MultiDecY(int zS1, int zS2) {

  int   zA;
  boolean zDF = false;

  // Lowers zS1 by one and, when its old angle was odd, lowers zS2 too, so zS2 moves every second
  // click.
  zA = getAngVal(AngVal[zS1]);                     //Preset Value

  if (zA > AngVLL[zS1]) {

    AngLast = zA;

    AngVal[zS1] = zA - 1;
    AngDif = -1;

    ArrayVal[(rowPnt * rowWidth) + zS1] = AngVal[zS1];

    msgTx = "ST" + str(Ch[zS1]) + ".";
    msgTx += "SA" + str(AngVal[zS1]) + ".";

    if (Link[zS1] > 0) moveLinkedVal(zS1);
    else {

      setSliderX();

      usbPortWrite(msgTx);                  //Print led control message

      rateFlag = true;   //Recalculate Rates
      zDF      = false;
      
    }
    
    if (msgTx.length() > 28) msgTx = msgTx.substring(0, 24) + "...";

  }

  // Example: zS1 at 51 goes to 50 and zS2 also steps; from 50 only zS1 steps.
  if (((zA % 2) != 0) && (zA != 0)) {                //Only if an odd angle

    zA = getAngVal(AngVal[zS2]);                     //Pre-set Value

    if (zA > AngVLL[zS2]) {
      
      AngLast= zA;

      AngVal[zS2] = zA - 1;
      AngDif=-1;

      ArrayVal[(rowPnt * rowWidth) + zS2] = AngVal[zS2];

      msgTx = "ST" + str(Ch[zS2]) + ".";
      msgTx += "SA" + str(AngVal[zS2]) + ".";

      if (Link[zS2] > 0) moveLinkedVal(zS2);
      else {

        setSliderX();

        usbPortWrite(msgTx);                  //Print led control message
        
        rateFlag = true;   //Recalculate Rates
        zDF      = false;
        
      }
    
      if (msgTx.length() > 28) msgTx = msgTx.substring(0, 24) + "...";

    }

  }

  if (zDF == true) drawFlag = 1;

}

//======================================================================================================
public void MultiIncX(int zS1, int zS2) {

  //Not Used

}

//======================================================================================================
public void MultiIncY(int zS1, int zS2) {

  int   zA;
  boolean zDF = false;

  zA = getAngVal(AngVal[zS1]);                //Pre-set Value

  if (zA < AngVUL[zS1]) {

    AngLast = zA;

    AngVal[zS1] = zA + 1;
    AngDif = 1;

    ArrayVal[(rowPnt * rowWidth) + zS1] = AngVal[zS1];

    msgTx = "ST" + str(Ch[zS1]) + ".";
    msgTx += "SA" + str(AngVal[zS1]) + ".";

    if (Link[zS1] > 0) moveLinkedVal(zS1);
    else {

      setSliderX();

      usbPortWrite(msgTx);                  //Print led control message
      
    }

    if (msgTx.length() > 28) msgTx = msgTx.substring(0, 24) + "...";

    rateFlag = true;   //Recalculate Rates
    zDF = false;
    
  }


  // On odd steps zS2 moves one degree toward 90 rather than in a fixed direction.
  if (((zA % 2) != 0) && (zA  != 0)) {                //Only if an odd angle

    zA = getAngVal(AngVal[zS2]);            //Preset Value
    
    if (zA != 90) {

      if (zA > 90) AngDif = -1;
      else         AngDif = 1;

      AngLast = AngVal[zS2];

      AngVal[zS2] = zA + AngDif;

      ArrayVal[(rowPnt * rowWidth) + zS2] = AngVal[zS2];

      msgTx = "ST" + str(Ch[zS2]) + ".";
      msgTx += "SA" + str(AngVal[zS2]) + ".";

      if (Link[zS2] > 0) moveLinkedVal(zS2);
      else {

        setSliderX();

        usbPortWrite(msgTx);                  //Print led control message
        
      }
      
      if (msgTx.length() > 28) msgTx = msgTx.substring(0, 24) + "...";

      rateFlag = true;   //Recalculate Rates
      zDF = false;
      
    }

  }

  if (zDF == true) drawFlag = 1;

}

	public void MultiMoveXY(int zS1, int zS2) {
		int zD = 0;
		// Angles come from Temp, the row saved at press, so the result depends only on the total
		// drag since the press.
		int zA = getAngVal( Temp[zS1] );
		int zB = getAngVal( Temp[zS2] );
		
		boolean   zDF = false;
		int     zP = 0;

		// The first call of a drag records the start angles for AngDif.
		if( MultiPnt == 0 ){
			AngLast  = zA;
			AngLast0 = zB;
		}
		MultiPnt = 1;
		Multi0 = zS1;
		Multi1 = zS2;
		
		if (mY > mYD) {
			// Vertical drag changes zS1 by 1 per 3 px; zS2 gets half that minus 1 per 5 px of
			// horizontal drag. Example: 30 px down and 10 px right give zS1 +10 and zS2 +5 - 2 =
			// +3.
			zD = (mY - mYD) / 3;

			zP = zA + zD;
			// A value outside the column's limits leaves that joint unchanged.
			if (zP >= AngVLL[zS1] && zP <= AngVUL[zS1]) {
				AngVal[zS1] = zP;
				AngDif = zP - AngLast;
				AngLast = zP;
				ArrayVal[ rowPnt * rowWidth + zS1 ] = AngVal[zS1];
				msgTx = "ST" + str(Ch[zS1]) + "." + "SA" + str(AngVal[zS1]) + ".";
				if (Link[zS1] > 0) {
					moveLinkedVal(zS1);
				} else {
					setSliderX();
					usbPortWrite(msgTx);
				}
				if (msgTx.length() > 28) {
					msgTx = msgTx.substring(0, 24) + "...";
				}
				rateFlag = true;
				zDF = true;
			}
			zD /= 2;
			zD -= (mX - mXD) / 5;

			zP = zB + zD;
			if (zP >= AngVLL[zS2] && zP <= AngVUL[zS2]) {
				AngVal[zS2] = zP;
				AngDif = zP - AngLast0;
				AngLast0 = zP;
				ArrayVal[ rowPnt * rowWidth + zS2 ] = AngVal[zS2];
				msgTx = "ST" + str(Ch[zS2]) + "." + "SA" + str(AngVal[zS2]) + ".";
				if (Link[zS2] > 0) {
					moveLinkedVal(zS2);
				} else {
					setSliderX();
					usbPortWrite(msgTx);
				}
				if (msgTx.length() > 28) {
					msgTx = msgTx.substring(0, 24) + "...";
				}
				rateFlag = true;
				zDF = true;
			}
		} else {
			// Upward drags use the same formulas with a negative zD.
			zD = (mY - mYD) / 3;

			zP = zA + zD;
			if (zP >= AngVLL[zS1] && zP <= AngVUL[zS1]) {
				AngVal[zS1] = zP;
				AngDif = zP - AngLast;
				AngLast = zP;
				ArrayVal[ rowPnt * rowWidth + zS1 ] = AngVal[zS1];
				msgTx = "ST" + str(Ch[zS1]) + "." + "SA" + str(AngVal[zS1]) + ".";
				if (Link[zS1] > 0) {
					moveLinkedVal(zS1);
				} else {
					setSliderX();
					usbPortWrite(msgTx);
				}
				if (msgTx.length() > 28) {
					msgTx = msgTx.substring(0, 24) + "...";
				}
				rateFlag = true;
				zDF = true;
			}
			zD /= 2;
			zD -= (mX - mXD) / 5;

			zP = zB + zD;
			if (zP >= AngVLL[zS2] && zP <= AngVUL[zS2]) {
				AngVal[zS2] = zP;
				AngDif = zP - AngLast0;
				AngLast0 = zP;
				ArrayVal[ rowPnt * rowWidth + zS2 ] = AngVal[zS2];
				msgTx = "ST" + str(Ch[zS2]) + "." + "SA" + str(AngVal[zS2]) + ".";
				if (Link[zS2] > 0) {
					moveLinkedVal(zS2);
				} else {
					setSliderX();
					usbPortWrite(msgTx);
				}
				if (msgTx.length() > 28) {
					msgTx = msgTx.substring(0, 24) + "...";
				}
				rateFlag = true;
				zDF = true;
			}
		}
		if (zDF == true) {
			drawFlag = 1;
		}
	}


	public boolean newRow() {
		// Full table: nothing is inserted and callers return.
		if ( rowNum == rowDepth) {
			return false;
		}
		// Non-left button: rows from rowPnt on move down one, the current row stays duplicated at
		// rowPnt, and a command row there is reset to defaults.
		if (mB != LEFT){
			for( int zR = rowNum; zR > rowPnt; --zR ){
				int     zT = ( zR ) * rowWidth;
				int     zF = ( zR - 1 ) * rowWidth;
				for( int zP=0; zP<rowWidth; ++zP ){
					ArrayVal[ zT + zP ] = ArrayVal[ zF + zP ];
				}
			}
			if( ArrayVal[ rowPnt * rowWidth ] < 0 ){
				ClearRow(rowPnt);
			}
			rowNum++;
			// Goto targets at or after rowPnt follow the shift.
			checkGotoCmdIns( rowPnt, 1 );
		}else{
			// Left button: rows after rowPnt move down, a copy of the current row, or a default
			// row after a command row, goes below it, and rowPnt moves onto the new row.
			if( rowPnt != rowNum-1 ){
				for( int zR = rowNum; zR > rowPnt; --zR ){
					int     zT = ( zR ) * rowWidth;
					int     zF = ( zR - 1 ) * rowWidth;
					for( int zP=0; zP<rowWidth; ++zP ){
						ArrayVal[ zT + zP ] = ArrayVal[ zF + zP ];
					}
				}
			}
			if( ArrayVal[ rowPnt * rowWidth ] >= 0 ){
				int     zT = ( rowPnt + 1 ) * rowWidth;
				int     zF = ( rowPnt ) * rowWidth;
				for( int zP=0; zP<rowWidth; ++zP ){
					ArrayVal[ zT + zP ] = ArrayVal[ zF + zP ];
				}
			}else{
				ClearRow(rowPnt+1);
			}
			rowNum++;
			rowPnt += 1;
			checkGotoCmdIns( rowPnt, 1 );
		}
		// SHIFT makes the new row the midpoint of its neighbours.
		if( keySHIFT ){
			makeIntermediate(rowPnt);
		}
		rateFlag = true;
		drawFlag = 1;
		return true;
	}

	public String Num3Dig (int zV){
		String   zNum = "";
		// Pads to three characters; example 5 gives "  5", 95 gives " 95" and -1 gives " -1".
		if( zV < 0 ){
			zNum = " ";
		}else if( zV < 10 ){ zNum = "  "; } else if( zV < 100 ){ zNum = " "; }
		zNum = zNum + str( zV );
		return zNum;
	}

	public void pasteRows(){
		usbEn = false;
		msgTx = "No copied data";
		rateFlag = true;
		drawFlag = 1;
		// With nothing copied only the message remains.
		if( CopyCnt < 1 ){ return; }
		cursor(WAIT);
		
		int     zF=-1, zR=0, zS=0, zT= -1;
		// With a partial selection the first selected block zF to zT-1 is replaced by the copied
		// rows; rows after it shift so the block takes exactly CopyCnt rows.
		if( SelCnt > 0 ){
			if( SelCnt != rowNum ){
				for( zR=0; zR < rowNum; ++zR){
					if( Select[zR] ){
						++zS;
						if( zF < 0) zF = zR;
					}else{
						if( zF >= 0 && zT < 0 ){ zT = zR; break; }
					}
				}
				if( zT >= 0 ){
					// Example: block 2 to 3 (zS 2) and 3 copied rows: rows from 4 on move down one
					// and the copy fills 2 to 4.
					if( zS > CopyCnt ){
						moveRowBlockFT(zT, zF + CopyCnt, rowNum - zT);
					}else if( zS < CopyCnt ){
						moveRowBlockFT(zT, zT + CopyCnt - zS, rowNum - zT);
					}
				}
				zT = CopyCnt;
				if( (zT+zF) >= rowDepth ){ zT = rowDepth - zF - 1; }
				copyCopyTo(zF);
				// rowNum and Goto targets follow the size change.
				rowNum = rowNum - SelCnt + CopyCnt;
				if( zS > CopyCnt ){ checkGotoCmdDel( zF + zT, zS - CopyCnt); }
				if( zS < CopyCnt ){ checkGotoCmdIns( zF + zS, CopyCnt - zS); }
			}else{
				// With every row selected the table is replaced by the copy.
				ClearRowBlockFT( 0 , rowNum - 1);
				copyCopyTo( 0 );
				rowPnt = 0;
				rowNum = CopyCnt;
			}
			ClearSelect();
		}else{
			// Without a selection the copied rows go after the current row.
			if( rowPnt == rowNum -1 ){
				copyCopyTo( rowPnt + 1 );
				rowNum += CopyCnt;
				if( rowNum > rowDepth ){ rowNum = rowDepth; }
				println("Add to end");
			}else{
				// When they do not fit, rows after the current one are overwritten and the table
				// counts as full.
				if( rowDepth - rowNum <= CopyCnt ){
					copyCopyTo( rowPnt + 1 );
					rowNum = rowDepth;
					println( "Too big!" );
				}else{
					moveRowBlockFT( rowPnt + 1 , rowPnt + CopyCnt + 1, rowNum - rowPnt );
					copyCopyTo( rowPnt + 1 );
					rowNum += CopyCnt;
					if( rowNum > rowDepth ){ rowNum = rowDepth; }
					checkGotoCmdIns( rowPnt + 1 , CopyCnt );
					println("It fits!");
				}
			}
		}
		msgTx = "Copied data was pasted";
		if( rowNum == rowDepth ){
			msgTx = "Memory is consumed!";      
		}
		cursor(ARROW);
	}

	public void playConst () {
		// play continuously on the bot 
		int     zF = 0;
		int     zL = rowNum - 1;

		drawFlag = 1;

		// With output on: clear, speed, the row range as ML lines without execute, "MF" with the
		// first row, then "MR.".
		if( usbEn ){
			msgTx = "MC.";
			usbPortWrite(msgTx);
			sendSpeed();
			// The range is the first contiguous selected block, or all rows.
			if( SelCnt > 0 ){
				zF = -1;
				for( int zR = 0; zR < rowNum; ++zR ){
					if( Select[zR] ){
						if( zF < 0 ){ zF = zR; }
						zL = zR;
					}else if( zF >= 0 ){
						break;
					}
				}
			}
			for( int zR = zF; zR <= zL; ++zR ){
				sendRowData( zR, zR, 0 );
			}
			msgTx = "MF"+ str(zF) + ".";
			usbPortWrite(msgTx);
			msgTx = "MR.";
			usbPortWrite(msgTx);
            playMode = 2;
			msgTx = "Play repeatedly";      
			return;
		}
		// Without output the walk screen runs the simulator in loop mode.
		if( Scrn == 2 ){
			Walk_Init();
			WalkSim = 2;
			playMode = 2;
		}
		return;
	}

	public void playOnce() {
		// play once on the bot 
		int     zF = 0;
		int     zL = rowNum - 1;

		drawFlag = 1;

		if( usbEn ){
			msgTx = "MC.";
			usbPortWrite(msgTx);
			sendSpeed();
			if( SelCnt > 0 ){
				zF = -1;
				for( int zR = 0; zR < rowNum; ++zR ){
					if( Select[zR] ){
						if( zF < 0 ){ zF = zR; }
						zL = zR;
					}else if( zF >= 0 ){
						break;
					}
				}
			}
			for( int zR = zF; zR <= zL; ++zR ){
				sendRowData( zR, zR, 0 );
			}
			msgTx = "MF"+ str(zF) + ".";
			usbPortWrite(msgTx);
			// Same sequence as playConst but ending with "MO." and mode 1.
			msgTx = "MO.";
			usbPortWrite(msgTx);
			playMode = 1;
			msgTx = "Play once";      
			return;
		}
		if( Scrn == 2 ){
			Walk_Init();
			WalkSim = 1;
			playMode = 1;
		}
	}

	public void playStop() {
		drawFlag = 1;
		if( usbEn ){
			// Stops the device and returns to row 0, sending it with execute.
			msgTx = "MS.";
			usbPortWrite(msgTx);
			rowPnt = 0;
			sendRowData( rowPnt ,rowPnt, 1);
		}else{
			if( Scrn == 2 ){
				WalkSim = 0;
				msgTx = "Sim Stopped";
			}
		}
		playMode = 0;
	}



	public void primeTemp(){

		// Loads the default row pattern and 30 steps into Temp.
		Temp[   0 ] = 0;
		Temp[   1 ] = 0;
		Temp[   2 ] = 95;
		Temp[   3 ] = 0;
		Temp[   4 ] = 0;
		Temp[   5 ] = 85;
		Temp[   6 ] = 0;
		Temp[   7 ] = 0;
		Temp[   8 ] = 95;
		Temp[   9 ] = 0;
		Temp[  10 ] = 0;
		Temp[  11 ] = 85;
		Temp[  12 ] = 30;

		return;
	}

	public void readRowSlider(){
		return;
	}

	public void readXSlider(int zS) {
		servoTgt = zS;
		AngLast  = AngVal[zS];

		// On the first drag step the knob offset is taken, so the knob does not jump to the mouse.
		if( sliderDwn < 1 ){ getXSliderOffset(zS);}

		// The knob x is clamped to JoyXLL..JoyXUL.
		JoyXval[zS] = mX + mXOff;
		JoyXval[zS] = max(JoyXval[zS], JoyXLL[zS]);
		JoyXval[zS] = min(JoyXval[zS], JoyXUL[zS]);
		// Offsets are dropped: a slider drag stores a plain angle.
		AngVal[zS] = getAngVal(AngVal[zS]);

		switch (zS){
			// Columns 0, 3, 6 and 9 grow left to right, the others run reversed. Example column 0:
			// x 180 of 360 gives 180 x 160 / 360 = 80; column 1: x 50 of 200 gives 140 - 50 x 140
			// / 200 = 105.
			case  0: AngVal[zS] =    AngVLL[zS] + (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  1: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  2: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  3: AngVal[zS] =    AngVLL[zS] + (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  4: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  5: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  6: AngVal[zS] =    AngVLL[zS] + (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  7: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  8: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case  9: AngVal[zS] =    AngVLL[zS] + (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case 10: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			case 11: AngVal[zS] =    AngVUL[zS] - (JoyXval[zS] -  JoyXLL[zS]) * (AngVUL[zS] - AngVLL[zS]) / (JoyXUL[zS] -  JoyXLL[zS]);
				break;
			default:
				break;
		}
		// Unchanged angles are neither stored nor sent.
		if (AngLast != AngVal[zS]) {
			AngDif = AngVal[zS] - AngLast;
			AngLast = AngVal[zS];
			ArrayVal[rowPnt*rowWidth + zS] = AngVal[zS];
			msgTx = "ST" + str(Ch[zS])+ "." + "SA" + str(AngVal[zS]) + ".";
			usbPortWrite(msgTx);
			rateFlag = true;
			drawFlag = 1;
			if( Link[zS] > 0 ){ moveLinkedVal( zS );}
		}
		sliderDwn = 1;
	}

	public void recallM0 (){
		msgTx = "Data store M0 is empty";
		rateFlag = true;
		drawFlag = 1;
		// An empty bank only leaves its message.
		if( M0 < 1 ){ return; }
		// The bank's row count becomes rowNum; output is turned off, so the loaded rows are not
		// sent.
		rowNum = M0;
		for( int zP =0, zM = rowNum*rowWidth; zP < zM; ++zP ){
			ArrayVal[zP] = Mem0[zP];
		}
		rowPnt = 0;
		usbEn = false;
		setAngValFromRow(); 
		ClearSelect();
		msgTx = "Data loaded from M0";
		return;
	}

	public void recallM1 (){
		msgTx = "Data store M1 is empty";
		rateFlag = true;
		drawFlag = 1;
		if( M1 < 1 ){ return; }
		rowNum = M1;
		for( int zP =0, zM = rowNum*rowWidth; zP < zM; ++zP ){
			ArrayVal[zP] = Mem1[zP];
		}
		rowPnt = 0;
		usbEn = false;
		setAngValFromRow(); 
		ClearSelect();
		drawFlag = 1;
		msgTx = "Data loaded from M1";
		return;
	}

	public void recallM2 (){
		msgTx = "Data store M2 is empty";
		rateFlag = true;
		drawFlag = 1;
		if( M2 < 1 ){ return; }
		rowNum = M2;
		for( int zP =0, zM = rowNum*rowWidth; zP < zM; ++zP ){
			ArrayVal[zP] = Mem2[zP];
		}
		rowPnt = 0;
		usbEn = false;
		setAngValFromRow(); 
		ClearSelect();
		drawFlag = 1;
		msgTx = "Data loaded from M2";
		return;
	}

	public void recallM3 (){
		msgTx = "Data store M3 is empty";
		rateFlag = true;
		drawFlag = 1;
		if( M3 < 1 ){ return; }
		rowNum = M3;
		for( int zP =0, zM = rowNum*rowWidth; zP < zM; ++zP ){
			ArrayVal[zP] = Mem3[zP];
		}
		rowPnt = 0;
		usbEn = false;
		setAngValFromRow(); 
		ClearSelect();
		drawFlag = 1;
		msgTx = "Data loaded from M3";
		return;
	}

	public void resetDegSteps (){
		DegStep = 3;
		drawFlag = 1;
	}

	public void resetLftFlds (){
		// T2 mid 70 is the midpoint of 90 and 50.
		T1maxAngLft = 140;
		T2maxAngLft = 90;
		T2midAngLft = 70;
		T2minAngLft = 50;
	}

	public void resetRhtFlds (){
		T1maxAngRht = 140;
		T2maxAngRht = 90;
		T2midAngRht = 70;
		T2minAngRht = 50;
	}

	public void resetSpeed (){
		Speed = SpeedDef;
		drawFlag = 1;
		sendSpeed();
	}

	public void resetStepRates (){
		for( int zR = 0; zR < rowNum; ++zR ){
			int     zP = zR * rowWidth + 12;
			int     zS = ArrayVal[zP];
			// Removes the profile offset from every row's step count; example 430 becomes 30.
			if     ( zS > 600 ){ zS -= 600; }
			else if( zS > 400 ){ zS -= 400; }
			else if( zS > 200 ){ zS -= 200; }
			ArrayVal[zP] = zS;
		}
		rateFlag = true;
		drawFlag = 1;
	}

	public void RetRowFromTemp (){
		// Puts back the 12 angles saved by grabRowInTemp.
		int     zRP = rowPnt * rowWidth;
		for( int zP = 0; zP < rowWidth - 1; ++zP ){
			ArrayVal[zP + zRP] = Temp[zP];
		}
	}

	public void reverseSelRows (){
		if( SelCnt < 1 || rowNum < 2 ){ return; }
		usbEn = false;
		int     zF = -1;
		int     zL = -1;
		// Finds the first contiguous selected block zF to zL.
		for( int zS = 0; zS < rowNum; ++zS ){
			if( Select[zS] ){
				if( zF < 0 ){
					zF = zS;
				}else{
					zL = zS;
				}
			}else if( zF >= 0 ){ break; }
		}
		rateFlag = true;
		drawFlag = 1;
		// A block of one row cannot be reversed.
		if( zL < 0 ){
			msgTx = "Error. Only 1 row selected.";
			return;
		}      
		int     zN = zL - zF + 1;
		msgTx = str(zN) + " rows reversed.";

		// Swaps rows from both ends inward; example block 3 to 7 swaps 3 with 7 and 4 with 6,
		// leaving 5.
		zN = zF + zN/2;
		for( int zS = zF; zS < zN; ++ zS ){
			int     zRF = zS * rowWidth;
			int     zRL = zL * rowWidth;
			for( int zP = 0; zP < rowWidth; ++zP ){
				Temp[ zP ]        = ArrayVal[ zRF + zP];
				ArrayVal[ zRF + zP] = ArrayVal[ zRL + zP];
				ArrayVal[ zRL + zP] = Temp[ zP ];
			}
			--zL;
		}
		return;
	}

	public void sendButton (String zS){
		msgTx = zS;
		usbPortWrite(msgTx);
		drawFlag = 1;
	}

	public void sendEcho (){
		if( Echo ){
			msgTx = "SR1.";
		}else{
			msgTx = "SR0.";
		}
		// With output off the echo setting is still written directly to an open port.
		if( usbEn ){
			usbPortWrite(msgTx);
		}else{
			if( comFlag > 0 ){
				usbPort.write(msgTx);
			}
		}
	}
	public void sendRowData(int zR, int zA, int zEx){
		// zR picks the source row and zA the row number in the message. With zEx 1 speed goes
		// first and MX follows; example default row 0 gives
		// "ML0.0,0,95,0,0,85,0,0,95,0,0,85,30,MX0.".
		if( zEx == 1 ){ sendSpeed(); }
		msgTx = "ML" + str(zA) + ".";
		int     zP = zR * rowWidth;
		for(int zC=0; zC < rowWidth; ++zC ){
			msgTx = msgTx + str(ArrayVal[zP+zC]) + ",";
		}
		if( zEx == 1 ){ msgTx = msgTx + "MX" + str(zA) +"."; }
		usbPortWrite(msgTx);
		// After queueing, only the first 20 characters are kept for display.
		msgTx = msgTx.substring(0,20) + "...";
		drawFlag = 1;
	}
	public void sendSpeed(){
		msgTx = "SP" + str(Speed) + ".";
		usbPortWrite(msgTx);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setAngValFromRow - copies the active row into AngVal[] and updates the sliders
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setAngValFromRow()
  {int zP;
   zP=(rowPnt*rowWidth);
   if(ArrayVal[zP]<0)           // null data check
     {return;
     }
   // Raw values with offsets are copied; setSliderX strips them for the knob positions.
   AngVal[FR1]=ArrayVal[zP]; zP++;
   AngVal[FR2]=ArrayVal[zP]; zP++;
   AngVal[FR3]=ArrayVal[zP]; zP++;
   AngVal[FL1]=ArrayVal[zP]; zP++;
   AngVal[FL2]=ArrayVal[zP]; zP++;
   AngVal[FL3]=ArrayVal[zP]; zP++;
   AngVal[RR1]=ArrayVal[zP]; zP++;
   AngVal[RR2]=ArrayVal[zP]; zP++;
   AngVal[RR3]=ArrayVal[zP]; zP++;
   AngVal[RL1]=ArrayVal[zP]; zP++;
   AngVal[RL2]=ArrayVal[zP]; zP++;
   AngVal[RL3]=ArrayVal[zP];      
   setSliderX();
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setGndY
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setGndY()
  {GndY=GndYM+12;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setRowData - writes one full row of data
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setRowData(int zRow,int zFR1,int zFR2,int zFR3,int zFL1,int zFL2,int zFL3,int zRR1,int zRR2,int zRR3,int zRL1,int zRL2,int zRL3,int zStp)
  {zRow=zRow*rowWidth;
   ArrayVal[zRow]=zFR1;zRow++;
   ArrayVal[zRow]=zFR2;zRow++;
   ArrayVal[zRow]=zFR3;zRow++;
   ArrayVal[zRow]=zFL1;zRow++;
   ArrayVal[zRow]=zFL2;zRow++;
   ArrayVal[zRow]=zFL3;zRow++;
   ArrayVal[zRow]=zRR1;zRow++;
   ArrayVal[zRow]=zRR2;zRow++;
   ArrayVal[zRow]=zRR3;zRow++;
   ArrayVal[zRow]=zRL1;zRow++;
   ArrayVal[zRow]=zRL2;zRow++;
   ArrayVal[zRow]=zRL3;zRow++;
   ArrayVal[zRow]=zStp;
  } 

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setSliderX
//  modifies: JoyXval[0-11] (X-value for sliders)
//            rateFlag
//            drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setSliderX()
  {JoyXval[0] =JoyXLL[0] +(getAngVal(AngVal[0]) -AngVLL[0])*(JoyXUL[0] -JoyXLL[0])/(AngVUL[0] -AngVLL[0]);
   // Inverse of readXSlider; example column 2 at 90 degrees: 200 - 20 x 200 / 60 = 134.
   JoyXval[1] =JoyXUL[1] -(getAngVal(AngVal[1]) -AngVLL[1])*(JoyXUL[1] -JoyXLL[1])/(AngVUL[1] -AngVLL[1]);
   JoyXval[2] =JoyXUL[2] -(getAngVal(AngVal[2]) -AngVLL[2])*(JoyXUL[2] -JoyXLL[2])/(AngVUL[2] -AngVLL[2]);
   JoyXval[3] =JoyXLL[3] +(getAngVal(AngVal[3]) -AngVLL[3])*(JoyXUL[3] -JoyXLL[3])/(AngVUL[3] -AngVLL[3]);
   JoyXval[4] =JoyXUL[4] -(getAngVal(AngVal[4]) -AngVLL[4])*(JoyXUL[4] -JoyXLL[4])/(AngVUL[4] -AngVLL[4]);
   JoyXval[5] =JoyXUL[5] -(getAngVal(AngVal[5]) -AngVLL[5])*(JoyXUL[5] -JoyXLL[5])/(AngVUL[5] -AngVLL[5]);
   JoyXval[6] =JoyXLL[6] +(getAngVal(AngVal[6]) -AngVLL[6])*(JoyXUL[6] -JoyXLL[6])/(AngVUL[6] -AngVLL[6]);
   JoyXval[7] =JoyXUL[7] -(getAngVal(AngVal[7]) -AngVLL[7])*(JoyXUL[7] -JoyXLL[7])/(AngVUL[7] -AngVLL[7]);
   JoyXval[8] =JoyXUL[8] -(getAngVal(AngVal[8]) -AngVLL[8])*(JoyXUL[8] -JoyXLL[8])/(AngVUL[8] -AngVLL[8]);
   JoyXval[9] =JoyXLL[9] +(getAngVal(AngVal[9]) -AngVLL[9])*(JoyXUL[9] -JoyXLL[9])/(AngVUL[9] -AngVLL[9]);
   JoyXval[10]=JoyXUL[10]-(getAngVal(AngVal[10])-AngVLL[10])*(JoyXUL[10]-JoyXLL[10])/(AngVUL[10]-AngVLL[10]);
   JoyXval[11]=JoyXUL[11]-(getAngVal(AngVal[11])-AngVLL[11])*(JoyXUL[11]-JoyXLL[11])/(AngVUL[11]-AngVLL[11]);
   // Every caller also gets a rate recompute and a redraw.
   rateFlag= true;
   drawFlag=1;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM0 - copies all rows into memory M0
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM0()
  {cursor(WAIT);
   // Saves rowNum and that many rows; a recall restores exactly these.
   M0=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem0[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M0";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM1 - copies all rows into memory M1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM1()
  {cursor(WAIT);
   M1=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem1[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M1";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM2 - copies all rows into memory M2
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM2()
  {cursor(WAIT);
   M2=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem2[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M2";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM3 - copies all rows into memory M3
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM3()
  {cursor(WAIT);
   M3=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem3[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M3";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleEcho - toggles the Arduino echo
//
//  Notes: Uses - Echo, sendEcho()
//  Modifies - msgRx
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleEcho()
  {Echo= !Echo;   // toggles True or False
   // "SR1." or "SR0." is written even when output is off.
   sendEcho();
   if(!Echo)
     {msgRx="Arduino is muted";
     }
   drawFlag=1;     // use line of text to indicate status
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleLink - toggle between linked and unlinked
//  Notes: A,B are left and right side channels (pairs)
//  Modifies - Link[]
//  uses - drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleLink(int zA, int zB) // normal toggle between unlinked and linked
  {
   // Links both columns of the pair; any non-zero state of zA clears both, including multi-link
   // values.
   if(Link[zA]==0)            // A unlinked: link both
     {Link[zA] =1;
      Link[zB] =1;
     }
   else                       // otherwise turn off linking
     {Link[zA] =0;
      Link[zB] =0;
     }
   drawFlag=1;        // redraw entire screen
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleMultiLink - toggle for link multiples (all four legs), zA=button
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleMultiLink(int zA)  // for Pnl multi-link button
  {drawFlag=1;
   // Adds 2 to all four legs of the joint group, or removes it when FR is already at 2 or more,
   // keeping any pair link in the low value.
   if(zA==FR1)
      {if(Link[FR1]<2)       // ...anything below multi-master is a slave
      {Link[FR1]+=2;         // add 2 to select multi-master
       Link[FL1]+=2;
       Link[RR1]+=2;
       Link[RL1]+=2;
       }
       else               // turn off linking
         {Link[FR1]-=2;       // unlink all
          Link[FL1]-=2;
          Link[RR1]-=2;
          Link[RL1]-=2;             
         }
      }
    else if(zA==FR2)
      {if(Link[FR2]<2)       // ...anything below multi-master is a slave
      {Link[FR2]+=2;         // add 2 to select multi-master
       Link[FL2]+=2;
       Link[RR2]+=2;
       Link[RL2]+=2;
       }
       else               // turn off linking
         {Link[FR2]-=2;       // unlink all
          Link[FL2]-=2;
          Link[RR2]-=2;
          Link[RL2]-=2;             
         }
      }
    else if(zA==FR3)
      {if(Link[FR3]<2)       // ...anything below multi-master is a slave
      {Link[FR3]+=2;         // add 2 to select multi-master
       Link[FL3]+=2;
       Link[RR3]+=2;
       Link[RL3]+=2;
       }
       else               // turn off linking
         {Link[FR3]-=2;       // unlink all
          Link[FL3]-=2;
          Link[RR3]-=2;
          Link[RL3]-=2;             
         }
      }
   }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  togglePlayPause - control data playback
//  modifies WalkSim, msgTx
////////////////////////////////////////////////////////////////////////////////////////////////////
public void togglePlayPause()
  {drawFlag=1;
   // Output on: "MP." is sent. Otherwise on the walk screen the sim's sign flips; negative pauses
   // it, since draw() only runs it above 0.
   if(usbEn)                   // no conditions on run
      {msgTx="MP.";       // motion pause
       usbPortWrite(msgTx);
      }
   else                        // walking sim?
      {if(Scrn==2 && WalkSim!=0)  // Simulation
         {WalkSim=-WalkSim;
          if(WalkSim<0){msgTx="Sim Pause";}
         }
      }
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  togglePwr(int zS)
//  - modifies ArrayVal[rowPnt*rowWidth+zS] & AngVal[zS] for power mode
//  - toggles the +200 power offset, keeping the +400 rate offset
//  - modifies: AngVal[], togPwr, msgTx, drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void togglePwr(int zS)
  {int zOff=0;
   // The +400 rate offset is lifted first so the +200 test sees the power bit alone; example 685
   // becomes 485 with power restored, and 485 becomes 685 with power removed.
   if(AngVal[zS]>=400)         // if currently a rate
     {zOff=400;                // preserve rate flag
      AngVal[zS]-=400;
     }
   if(AngVal[zS]>=200)         // currently in power mode?
      {AngVal[zS]-=200;
       togPwr=1;
      }
   else
      {AngVal[zS]+=200;
       togPwr=2;
      }
   AngVal[zS]+=zOff;
   ArrayVal[(rowPnt*rowWidth)+zS]=AngVal[zS];
   msgTx="ST"+str(Ch[zS])+"."+"SA"+str(AngVal[zS])+".";
   // The stored cell is reloaded into AngVal.
   setAngValFromRow();      // update AngVal[]
   usbPortWrite(msgTx);
   drawFlag=1;
   if(msgTx.length()>28){msgTx=msgTx.substring(0,24)+"...";}
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  togglePwrAll
//  - modifies ArrayVal[rowPnt*rowWidth+*] & AngVal[*] for power mode
//  - applies the direction of the last togglePwr to all channels
//  - modifies: AngVal[], togPwr, mDwn, drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void togglePwrAll()
  {if(togPwr>1){togPwr=200;}                    // use this to identify which direction
   else{togPwr=0;}

   // togPwr 2, power removed, becomes 200 and 1 becomes 0; each joint gets its plain angle plus
   // that, and +400 again if getAngVal saw a rate.
   AngVal[FR1]=getAngVal(AngVal[FR1])+togPwr;
   if(AngRate){AngVal[FR1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FR1]=AngVal[FR1];

   AngVal[FR2]=getAngVal(AngVal[FR2])+togPwr;
   if(AngRate){AngVal[FR2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FR2]=AngVal[FR2];

   AngVal[FR3]=getAngVal(AngVal[FR3])+togPwr;
   if(AngRate){AngVal[FR3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FR3]=AngVal[FR3];

   AngVal[FL1]=getAngVal(AngVal[FL1])+togPwr;
   if(AngRate){AngVal[FL1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FL1]=AngVal[FL1];

   AngVal[FL2]=getAngVal(AngVal[FL2])+togPwr;
   if(AngRate){AngVal[FL2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FL2]=AngVal[FL2];

   AngVal[FL3]=getAngVal(AngVal[FL3])+togPwr;
   if(AngRate){AngVal[FL3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FL3]=AngVal[FL3];

   AngVal[RR1]=getAngVal(AngVal[RR1])+togPwr;
   if(AngRate){AngVal[RR1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RR1]=AngVal[RR1];

   AngVal[RR2]=getAngVal(AngVal[RR2])+togPwr;
   if(AngRate){AngVal[RR2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RR2]=AngVal[RR2];

   AngVal[RR3]=getAngVal(AngVal[RR3])+togPwr;
   if(AngRate){AngVal[RR3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RR3]=AngVal[RR3];

   AngVal[RL1]=getAngVal(AngVal[RL1])+togPwr;
   if(AngRate){AngVal[RL1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RL1]=AngVal[RL1];

   AngVal[RL2]=getAngVal(AngVal[RL2])+togPwr;
   if(AngRate){AngVal[RL2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RL2]=AngVal[RL2];

   AngVal[RL3]=getAngVal(AngVal[RL3])+togPwr;
   if(AngRate){AngVal[RL3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RL3]=AngVal[RL3];
   
   setAngValFromRow();                       // update AngVal[]
   // The whole row is resent with execute.
   sendRowData(rowPnt,rowPnt,1);
   mDwn=0;
   drawFlag=1;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleRate(int zS)
//  - modifies ArrayVal[rowPnt*rowWidth+zS] & AngVal[zS] for rate modes
//  - checks for first line, last line and too few lines
//  - toggles the +400 rate offset
//  - modifies: AngVal[], Rated, msgTx
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleRate(int zS)
  {rateFlag=true;                                 // will need to calculate rates after anticipated change
   drawFlag=1;
   // The first row cannot be rated, the last can only lose a rate, and at least 3 rows are needed.
   if(rowPnt==0)              //Check for first line
    {msgTx="Error - first line";  //Display Error message
     return;}                // return if 1st line
   if(rowPnt>=(rowNum-1) && AngVal[zS]<400)     // last line (but not if in current rate mode)
     {msgTx="Error - last line";      //Display Error message
      return;}               // return if last line        
   if(rowNum<3)               // too few rows?
    {msgTx="Error - too few lines";     //Display Error message
     return;}               // too few rows => return       
   if(AngVal[zS]>=400)        // if currently a rate...
      {AngVal[zS] -=400;      // will clear the rateflag
       // Turning a rate off recomputes Rated from the table.
       Rated=getRated();      // program logic will determine 
      }
   else                       // turn on rate...
      {AngVal[zS]+=400;
       Rated=true;}           // if turning on rate, then must be rated...
       
   ArrayVal[(rowPnt*rowWidth)+zS]=AngVal[zS];
   if(Rated){calcRates();}
       
// If no errors, then send data:
   msgTx="ST"+str(Ch[zS])+"."+"SA"+str(AngVal[zS])+".";
   setAngValFromRow();      // update AngVal[]
   usbPortWrite(msgTx);
   if(msgTx.length()>28){msgTx=msgTx.substring(0,24)+"...";}
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleRowSelect - select or deselect a row, or with shift a band of rows
//  Modifies: Select[], drawFlag=1, SelCnt, SelLast
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleRowSelect()
  {int zR;
   int zF,zT;

   zR=getRowMYD();
   zR+=rowPnt;
   // zR is the clicked row.
   if(zR<0 || zR>=rowNum){return;}
   // The first click after a clear selects one row.
   if(SelLast<0)
     {Select[zR]=true;
      SelCnt++;
     }
   else
     {if(zR>SelLast){zF=SelLast;zT=zR;}
      else{zF=zR;zT=SelLast;}
      // zF to zT spans from the last clicked row to this one. Clicking a selected row deselects
      // it, or with SHIFT the whole span; clicking an unselected row selects it, or with SHIFT the
      // span.
      if(Select[zR])               // if already selected, toggles off
        {if(keySHIFT)              // if shift-selected, then turn off selection for block
           {for(zR=zF;zR<zT+1;zR++)
               {if(Select[zR]){Select[zR]=false;SelCnt--;}
               }
           }
         else
           {Select[zR]=false;
            SelCnt--;
           }
        }
      else                         // except if shift-select, then select a range
        {if(keySHIFT)
          {for(zR=zF;zR<zT+1;zR++)
              {if(!Select[zR])
                {Select[zR]=true;SelCnt++;
                }
              }
           }
         else
           {Select[zR]=true;
            SelCnt++;
           }
        }
     }
   // The clicked row becomes the anchor of the next SHIFT range.
   SelLast=getRowMYD()+rowPnt;  
   drawFlag=1;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleStepRate - cycles the step rate stored with the time delay of a row
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleStepRate()
  {boolean zC=false;
   int zR,zS,zM;

   zR=getRowMYD();
   zR+=rowPnt;
   if(zR<0 || zR>=rowNum){return;}        // out of range
   if(ArrayVal[(zR*rowWidth)]<0){return;} // Empty data, return    
     
   zR=(zR*rowWidth)+12; // Index for TimeDelay value (12)

   // Splits the step value into count and profile mode; example 230 is 30 with mode 1.
   zS=ArrayVal[zR];                       // zS is stored time...
   if(zS>600){zS-=600;zM=3;}
     else if(zS>400){zS-=400;zM=2;}
     else if(zS>200){zS-=200;zM=1;}
     else{zM=0;}
   // SHIFT right-click captures the mode as QuickRate; SHIFT left-click applies it.
   if(keySHIFT)                        // quick adjust selection
     {if(mB==LEFT)                        // LEFT applies the stored QuickRate
        {if(QuickRate>=0)
           {zC=true;
            zM=QuickRate;
        }}
      else                             // RIGHT is new rate setting
        {QuickRate=zM;zC=true;
         msgTx="QuickRate = "+str(zM);
         drawFlag=1;
         return;
     }}   
   else                                // standard adjust
     {if(mB==LEFT)
        {if(++zM>3){zM=0;}}
      else
        {if(--zM<0){zM=3;}}
      // Plain clicks cycle the mode, left 0 to 3 and right 3 to 0.
      zC=true;
     }
    // Count plus the new mode's offset; example 30 in mode 1 clicked left gives 430.
    if(zM>2){zS+=600;}
    else if(zM>1){zS+=400;}
    else if(zM>0){zS+=200;}
    ArrayVal[zR]=zS;

    if(zC){drawFlag=1;}
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleUsbEn
//
// USB Status variable comFlag is what controls whether
// the outputs can be enabled.
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleUsbEn()
  {if(comFlag<1){return;}               // broken USB, so return... 
   // Needs an open port; continuous playback is stopped before output toggles.
   if(usbEn && playMode>1){playStop();} // if running, then run off....
   playMode=0;                          // stop playback    
   usbEn= !usbEn;
   drawFlag=1;                          // force redraw
   // Turning output on sends the current row with execute.
   if(usbEn)                            // if just turned on...
     {sendRowData(rowPnt,rowPnt,1);}    // verify servo position
  } 

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transSel - transpose all selected rows
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transSel()
  {int zR,zP=0,zRP=0;
   boolean zSR0=false;
   msgTx="No rows selected";
   rateFlag=true;
   drawFlag=1;                   // error message will show until selected rows are validated..
   if(SelCnt<1){return;}         // no rows selected => return
   usbEn=false;                  // temporary freeze
   cursor(WAIT);                 // hour glass
   // For each selected angle row, left and right legs trade values at each end; shoulders are
   // mirrored as 180 minus the angle, so 95 becomes 85.
   for(zR=0;zR<rowNum;zR++)      // cycle rows...
     {if(Select[zR])             // is row selected?
       {zRP=zR*rowWidth;
        if(ArrayVal[zRP]>=0)     // is there any data?
          {if(zR==rowPnt){zSR0=true;}
           for(zP=0;zP<(rowWidth-1);zP++)  // copies the 12 angle values, not the time delay
             {Temp[zP]=ArrayVal[zP+zRP];
             } 
           ArrayVal[zRP]  =Temp[3];ArrayVal[zRP+1]=Temp[4];ArrayVal[zRP+2]=180-getAngVal(Temp[5]);       //FR
           // getAngVal on the source shoulder set AngRate and AngPwr, whose offsets are added
           // back.
           if(AngRate){ArrayVal[zRP+2]+=400;}
           if(!AngPwr){ArrayVal[zRP+2]+=200;}
           ArrayVal[zRP+3]=Temp[0];ArrayVal[zRP+4]=Temp[1];ArrayVal[zRP+5]=180-getAngVal(Temp[2]);       //FL
           if(AngRate){ArrayVal[zRP+5]+=400;}
           if(!AngPwr){ArrayVal[zRP+5]+=200;}
           ArrayVal[zRP+ 6]=Temp[9];ArrayVal[zRP+ 7]=Temp[10];ArrayVal[zRP+ 8]=180-getAngVal(Temp[11]);  //RR
           if(AngRate){ArrayVal[zRP+ 8]+=400;}
           if(!AngPwr){ArrayVal[zRP+8]+=200;}
           ArrayVal[zRP+9]=Temp[6];ArrayVal[zRP+10]=Temp[7];ArrayVal[zRP+11]=180-getAngVal(Temp[8]); //RL
           if(AngRate){ArrayVal[zRP+11]+=400;}
           if(!AngPwr){ArrayVal[zRP+11]+=200;}
          }
       }
      }
   usbEn=false;
   // AngVal is refreshed when the current row was among them.
   if(zSR0){setAngValFromRow();}
   msgTx="Selected data transposed";
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transFR1FL1
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transFR1FL1()
  {int zP=rowPnt*rowWidth;
   // Swaps FR1 and FL1 of the current row, offsets included; output is then turned off.
   Temp[0]=ArrayVal[zP];
   ArrayVal[zP] =ArrayVal[zP+3];
   ArrayVal[zP+3]=Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();
   msgTx="FR1 and FL1 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transFR2FL2
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transFR2FL2()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+1];
   ArrayVal[zP+1] =ArrayVal[zP+4];
   ArrayVal[zP+4]=Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();                           // and then update the AngVal 
   msgTx="FR2 and FL2 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transFR3FL3
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transFR3FL3()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+2];
   // Shoulders swap mirrored, each keeping the offsets of the value it came from.
   ArrayVal[zP+2]=180-getAngVal(ArrayVal[zP+5]);
   if(AngRate){ArrayVal[zP+2]+=400;}
   if(!AngPwr){ArrayVal[zP+2]+=200;}
   ArrayVal[zP+5]=180-getAngVal(Temp[0]);    
   if(AngRate){ArrayVal[zP+5]+=400;}
   if(!AngPwr){ArrayVal[zP+5]+=200;}
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();
   msgTx="FR3 and FL3 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transRR1RL1
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transRR1RL1()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+6];
   ArrayVal[zP+6] =ArrayVal[zP+9];
   ArrayVal[zP+9] =Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();
   msgTx="RR1 and RL1 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transRR2RL2
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transRR2RL2()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+7];
   ArrayVal[zP+7] =ArrayVal[zP+10];
   ArrayVal[zP+10]=Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();                           // and then update the AngVal
   msgTx="RR2 and RL2 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transRR3RL3
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transRR3RL3()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+8];
   ArrayVal[zP+8]=180-getAngVal(ArrayVal[zP+11]);
   if(AngRate){ArrayVal[zP+8]+=400;}
   if(!AngPwr){ArrayVal[zP+8]+=200;}
   ArrayVal[zP+11]=180-getAngVal(Temp[0]);   
   if(AngRate){ArrayVal[zP+11]+=400;}
   if(!AngPwr){ArrayVal[zP+11]+=200;}
   usbEn=false;                                 // temporary freeze
   setAngValFromRow();
   msgTx="RR3 and RL3 transposed";
   rateFlag=true;
   drawFlag=1;}
	
	//----------------------------------------------
	
	public void usbPortOp(){

		// Runs each WiFiInt ms: writes the whole queue if it fits WiFiPW characters, otherwise the
		// first WiFiPW. Example 150 queued characters leave as 64, 64 and 22 over three runs.
		usbLen = usbBuff.length();
	
		drawUsbLamp();

		if(usbLen <1){
			return;
		}

		//Write to USB Device
		if(usbLen <= WiFiPW){
			usbPort.write(usbBuff);
			// The write time starts the round-trip measurement completed in serialEvent.
			Tx_t0 = millis();
			usbBuff ="";
			usbLen =0;
		}else{
			usbPort.write(usbBuff.substring(0,WiFiPW));
			Tx_t0 = millis();
			usbBuff = usbBuff.substring(WiFiPW, usbBuff.length());
			usbLen = usbBuff.length();
		}
		Ping = PingMax;	//Reset ping counter
	}

	public void usbPortWrite(String zmsg){ //Scoped Tx output filter
		//Send only if usbEn flag is active.	  
		if(!zmsg.equals("#")){
		//Send a text Line
			usbMsg = zmsg;
			// Messages queue only with an open port and output on; otherwise the whole queue is
			// emptied. "#" is queued whenever a port is open.
			if(comFlag >0 && usbEn){
				usbBuff += zmsg;
			}else{
			usbBuff ="";
			}	
		}else if(comFlag > 0){
		//Send a lone terminator, if connected.	
			usbBuff += zmsg;
		}
	}

	 public void Walk_Init(){
	 //Set limited or full range
		 sim1st = 0;
		 // Sim range: all rows, or the first contiguous selected block.
		 simEnd = rowNum-1;
		 if(SelCnt > 0){
			//Set Sim range to selected rows
			sim1st = -1;
			for(int zR =0; zR < rowNum; zR++){
				if(Select[zR]){
					if(sim1st < 0){
					sim1st = zR;
					}
					simEnd = zR;
				}else{
				//May have found a NON-selected row after range
				if(sim1st >= 0){
					break;
					}
				}
			}
		}
	//Execute walk Sim, start rowIndex
		rowPnt = sim1st;
		// For/Next state is cleared and the first step runs at the next draw().
		simPnt = sim1st;
		CmdForNum = 0;
		CmdForRow = 0;
		WalkNext = millis();	 
		msgTx = "Sim "+str(rowPnt);
		drawFlag =1;	//Row value change
	 }	 
	
 	 public void Walk_Sim(){
	//Simulation engine
		msgTx = "Sim "+str(simPnt)+"   "+str(t1);
		int zCD=1;
		int zDF=0;	//drawFlag dummy
//Test CmdVal sub-type
		int zP=simPnt*rowWidth;
		int zCmdCode=0;
		int zCmdVal0=0;
		if(ArrayVal[zP]<0){
		//Process Commands
			zCmdCode= ArrayVal[zP+1];
			zCmdVal0= ArrayVal[zP+2];
			if(zCmdCode==1){  
			//GOTO 
				if(WalkSim==2){
					// Loop mode jumps to target - 1 because simPnt is increased below; single mode
					// ends at a Goto.
					simPnt = ArrayVal[zP+2]-1;
				}else{
					WalkSim = 0;
					msgTx ="Sim Terminated";
				}
			}else if(zCmdCode==2){ 
			//SPEED 
				Speed = zCmdVal0;
			}else if(zCmdCode==3){
			//PAUSE
				zCD =1000/Speed;
				// Pause waits max(1000 / Speed, 4) ms times its count; example Speed 50 and count
				// 3 give 60 ms.
				zCD = max(zCD,4);
				zCD *= zCmdVal0;
			}else if(zCmdCode==4){
			//FLAG: nothing to simulate
			}else if(zCmdCode==5){	
			//BALANCE: nothing to simulate
			}else if(zCmdCode==6){	
			//FOR
				CmdForNum = zCmdVal0;
				// For remembers its count and row; Next jumps back to the For row while the count
				// is above 1, and the increment below resumes after it.
				CmdForRow = simPnt;
			}else if(zCmdCode==7){	
			//NEXT
				if(CmdForNum >1){
					CmdForNum =CmdForNum-1;
					simPnt = CmdForRow;
				}else{
					CmdForNum = 0;
					CmdForRow = 0;
				}
			}	
			WalkNext = millis()+zCD;
		}else{
		//Show row data and trigger Update
			rowPnt = simPnt;
			// getWalkDelay sets WalkNext from this row's steps.
			getWalkDelay();
			zDF=1;
		}
	//Roll along with simulation	
		simPnt++;
	//CHECK TERMINATE CONDITION
		if(simPnt > simEnd){
			// Past the range, loop mode restarts at sim1st and single mode stops.
			if(WalkSim ==2){
				Walk_Init();
			}else{	 
				WalkSim=0;
				msgTx = "Sim End";
			}
		}
		// Redraw only after an angle row.
		drawFlag =zDF;
	}
	

	
	public void Help_Message(){

		// Skipped while calcRates runs.
		if(HelpOFF>0){
			return;	//  DRAGGING...	
		}	

	// This is on each redraw.
		Help$ = "-";
		// Hover state is rebuilt on each call: help text "-", no preview row, no field, no column.
		HelpRowPnt=-1;

		// The previous field is kept to request a redraw when it changes.
		int zAF = AngField;	//Test txBox for Active state 
		AngField=-1;
		rowColPnt=-1;
	
	//Command info of the hovered row
		int zrowPnt =getRowMYD()+rowPnt;
		// Hovered row clamped into the table for the command text below.
		zrowPnt=max(zrowPnt,0);
		zrowPnt=min(zrowPnt,rowNum-1);
		int zCP=zrowPnt*rowWidth;
	
		int zCmdCode=ArrayVal[zCP+1];
		int zCmdVal0=ArrayVal[zCP+2];
		boolean CmdRowHlp=ArrayVal[zCP]<0;

		// Current-row flags the screen handlers use to hide joint help on command rows.
		CmdRow=ArrayVal[rowPnt*rowWidth]<0;
		CmdType=CmdRow?ArrayVal[rowPnt*rowWidth+1]:0;
	
	//Top of screen
		if(mX >= 377 && mX <=446 && mY <36){
			Help$="Change App modes.";
		}

	//Top edit panel row 2-3
		if(mY >=13 && mY<=47){
			if(mX>=601  && mX <671){ 
				Help$="Insert 'REST' data.   L-click after. R-click before.  SHIFT-click send only.";
			}else if(mX>=671  && mX <741){ 
				Help$="Insert 'READY' data.   L-click after. R-click before.  SHIFT-click send only.";
			}else if(mX>=741  && mX <=810){
				Help$="Insert 'STAND' data.   L-click after. R-click before.  SHIFT-click send only.";
			}
		}else if(mY >=48 && mY<=82){
			if(mX>=601  && mX <671){
				Help$="";
			}else if(mX>=671  && mX <741){
				Help$="";
			}else if(mX>=741  && mX <=810){
				Help$="Insert 'SQUAT' data.   L-click after. R-click before.  SHIFT-click send only.";
			}
		}
	
//Screen specific
		if(Scrn ==0){	
			// Screen handlers may set rowColPnt and their own text.
			Help_Message_0();	
		}else if (Scrn == 1){
			Help_Message_1();	
		}else{
			Help_Message_2();	
		}
	//RowColPnt Flag tracker...
		if(rowColPnt >= 0){
			// A column highlight needs a repaint.
			drawFlag = 1;	
		}

	//BOTTOM CONTROL LINE BTNS

		if(mY >=547 && mY <=686){
			//Macro area Selected Rows
			if(SelCnt > 0 && mX <= 105){
				// Selection macro help only appears while rows are selected.
				if(mY <= 580 ){ 	
					//Move up
					if(mX >=72 && mX <=102){
						Help$ = "Move "+ str(SelCnt)+" selected rows up.";
					}
				}else if(mY <= 616){		
					//COPY/CUT
					if(mX < 39){
						Help$ = "Copy and cut "+ str(SelCnt)+" selected rows.";
					}
					if(mX >= 39 && mX <72){
						Help$ = "Copy "+ str(SelCnt)+" selected rows."; 
					}
				}else if(mY <=650){	
					//Selected Goto
					if(mX >= 9 && mX   < 39){
						if(CmdRowHlp && CmdType ==1){
							Help$ = "Overwrite a GOTO branch, to a selected row.";
						}else{
							Help$= "Insert a GOTO branch, to a selected row.";
						}
					}
					//Selected Calculate, angle
					if(mX >= 39 && mX <   71){
						Help$ = "Calculate steps for "+ str(SelCnt)+ " selected rows.  SHIFT-click to reset selected.";
					}else if(mX >=71 && mX <= 102){
						Help$ = "Transpose "+ str(SelCnt)+ " selected row angles.";
					}
				}else{
					//Selected Reverse,  Move down
					if(mX >= 39 && mX < 71){
						if(SelCnt <2){
							Help$ = "Reverse selected row order. INACTIVE - too few selected.";
						}else{
							Help$ = "Reverse the order of "+ str(SelCnt)+ " selected rows.";
						}
					}
					if(mX >=71 && mX <= 102){
						Help$ = "Move "+ str(SelCnt)+" selected rows down.";
					}
				}
			}
						
		//Pasted rows
			if(CopyCnt >0 && mY >575 && mY <614 && mX >=71 && mX <= 102){
				Help$ = "Paste "+ str(CopyCnt)+" copied rows.";
			}

		//EDIT TOOLS		
		//Row navigation
			if(mX >= 585 && mX <= 611){
				if(mY < 566){	//Decrement Current 
					Help$ = "Decrement current row pointer.";
				}else if(mY >= 566 && mY < 589){
					Help$ = "Go to first row.";
				}else if(mY >= 642 && mY < 665){
					Help$ = "Go to last row.";
				}else if(mY >= 665){ 
					Help$ = "Increment current row pointer.";
				}
			}
		
		//Insert / delete rows
			if(mX >=614 && mX <= 643){
				if(mY < 576){
					Help$ = "Insert a blank row. L-click after. R-click before.";
				}else if(mY >= 578 && mY < 613){
					if( SelCnt < 1){
						Help$ = "Delete current row.";
					}else {
						Help$ = "Delete all selected rows.";
					}
				}else if(mY >= 616 && mY < 651){
				//Insert PAUSE
					Help$ = "Insert a Pause. L-click after. R-click before.";
				}else if(mY >= 653 && mY < 689){
				//Insert BALANCE
					Help$ = "Insert a Balance. L-click after. R-click before.";
				}
			}
		
		//Last Left column: insert commands
			if(mX >=646 && mX <= 675){	
				if(mY < 576){
				//INSERT SPEED
					if(Cmd && CmdType == 2){
						Help$ = "Click to change 'Speed' command.";
					}else{
						Help$ = "Insert a 'Speed' command. L-click after. R-click before.";
					}	
				}else if(mY >= 587 && mY <= 614){
				//DUPLICATE ROW
					Help$ = "Add duplicate row. L-click after. R-click before. SHIFT-click intermediate.";
				}else if(mY >= 616 && mY <= 651){
				//INSERT FLAG
					Help$ = "Insert a 'Flag' value. L-click after. R-click before.";
				}else if(mY >= 653 && mY <= 689){
				//INSERT Executable
					Help$ = "Insert an excuteable code. L-click after. R-click before.";
				}
			}
		
		//Mini Bank 
			if(mY >= 559 && mY <= 595){
				if(mX>=691 && mX<719){
				// Store/Recall M0
					Help$ = "M0 store. Click to recall. Click-hold to store data.";
				}else if(mX>=719 && mX<749){ 
				// Store/Recall M1
					Help$ = "M1 store. Click to recall. Click-hold to store data.";
				}else if(mX>=749 && mX<778){
				// Store/Recall M2
					Help$ = "M2 store. Click to recall. Click-hold to store data.";
				}else if(mX>=778 && mX <=807){
				// Store/Recall M3
					Help$ = "M3 store. Click to recall. Click-hold to store data.";
				}
			}
		
		//Bank 2 - Machine
			if(mY >= 598 && mY <= 633 && (usbEn || Scrn==2)){
				if(mX>=691 && mX<719){
				// PLAY 1
				Help$ = "PLAY memory contents once.";
				}else if(mX>=719 && mX<749){ 
				// PLAY loop
				Help$ = "PLAY memory contents repeatedly.";
				}else if(mX>=749 && mX<778){
				// PAUSE
					Help$ = "PAUSE playing.";
				}else if(mX>=778 && mX <=807){
				// STOP
					Help$ = "STOP playing.";
				}
			}
		
		//Bank 3 - Clipboard
			if(mY >= 636 && mY <= 671){
				if(mX>=691 && mX<749){
				//Clear memory rows
					Help$ = "Click-hold to clear memory contents.";
				}else if(mX>=749 && mX<778){ 
				//copy memory to clipboard	
				 	Help$ = "Copy memory contents to clipboard.";
				}else if(mX>=778 && mX <807){
				//Paste clipboard to memory	
				 	Help$ = "Click-hold to paste clipboard contents into memory.";
				}
			}
		}

//GRID DATA :: taller grid on screen 1
		int zmY=547;
		if(Scrn ==1){
			zmY=41;
		}
		// Grid hover sets HelpRowPnt so the leg views preview that row.
		if(mY >= zmY && mY <= 686 && mX >= 105 && mX < 582){
		//Active Grid, what row?
			int zR=getRowMYD()+rowPnt;
			if(zR >=0 && zR<rowNum){
				HelpRowPnt = zR;
				drawFlag = 1;	//Row value change
			//Column Select
				if(mX >=105 && mX <138){
					Help$ = "Select this row.  SHIFT+click to select a range.";
				}
			//Next Rows
				if(!CmdRowHlp){
				//Angle fields
					if( mX >=154 && mX < 494){
					//AngleField
						AngField=getAngleMXD();
						if(zAF != AngField){
							drawFlag = 1;	//Row value change
						}
						Help$ = "Servo angles. Click-L increase / Click-R decrease.";	
					
					//Copyable line
						if(mY >=604 && mY<=626){
							Help$ = "Current memory row.";
							if(usbEn){
								Help$ = Help$+" SHIFT L-click to send data.";
							}else{
								Help$ = Help$+" SHIFT+L/R-click to copy/paste data.";
							}
						}
					}
				
				//Profile
					if(mX >=512 && mX < 537){
						// Profile text from the hovered row's step value.
						switch(getProfile(getRowMYD() + rowPnt)){
							case 0:
							Help$ = "Constant";
							break;
					 		case 1:
					 		Help$ = "Accelerate";
							break;
					 		case 2:
					 		Help$ = "Decelerate";
							break;
					 		case 3:
				 			Help$ = "Switch A/D";
							break;
						}
						Help$ = Help$+" rate profile. Click L/R to change. Click+hold to reset ALL.";
					}
				//Steps value
					if(mX >=543 && mX < 582){
						Help$ = "Steps value. L-click increase. R-click decrease. Shift-click calculate.";
					}
				}else{	//PROCESS COMMAND, cmdCode
				
					// Command rows describe their code; codes 6 and 7 are labelled Execute.
					if(zCmdCode <6){
						Help$ = "Command: ";
					}else{
						Help$ = "Execute: ";
					}
					if(zCmdCode ==0){		
                        Help$ = "Blank line";
					}else if(zCmdCode ==1){		
                        Help$ = Help$+"Goto row "+str(zCmdVal0);
					}else if(zCmdCode ==2){		
                        Help$ = Help$+"Set speed to "+str(zCmdVal0)+". L-click increase. R-click decrease.";
					}else if(zCmdCode ==3){		
                        Help$ = Help$+"Set pause to "+str(zCmdVal0)+". L-click increase. R-click decrease.";
					}else if(zCmdCode ==4){		
                        Help$ = Help$+"Set Flag to "+str(zCmdVal0)+". L-click increase. R-click decrease.";
					}else if(zCmdCode ==5){		
                        Help$ = Help$+"Set Balance to ";
						if(zCmdVal0==0){
                        	Help$ = Help$+"OFF";
						}else{
                        	Help$ = Help$+"ON";
						}
                        Help$ = Help$+ ". Click to toggle ON/OFF.";
					}else if(zCmdCode ==6){		
                        Help$ = Help$+"For...1 to ..."+str(zCmdVal0)+" loop.  L-click increase. R-click decrease.";
                    }else if(zCmdCode ==7){		
                        Help$ = Help$+"Next after a For... loop.  L-click increase. R-click decrease.";
					}
				}
			}
		}
		
	//Bottomline
		if(mY >=703 && mY<741){
		//Logo
			if(mX >=12 && mX<=49){
				Help$ = "App written in 'Processing'.   Visit: https://processing.org/";
			}
		}
	
	//Status line
		if(mY >=690 && mY<716){
			if(mX >=105 && mX<=180){
				if(comFlag <1){
					Help$ = "USB port is disconnected. Left-click to connect.";
				}else{
					Help$ = "USB port is connected. Right-click to disconnect.";
				}
			}
			if(mX >=217 && mX <=440){
				Help$ = "Messages received from USB port.";
			}
			if(mX >=478 && mX <=682){
				Help$ = "Messages sent to the USB port - ";
				if(usbEn){
					Help$ = Help$+"ENABLED";
				}else{
					Help$ = Help$+"DISABLED";
				}	
			}
			if( mX >=694 && mX <=712){		
				Help$ = "USB activity data lamp";
			}
		}
	
	//Echo toggle
		if(mY >=686 && mY <=721){	
			if(mX >=749 && mX <=807){ 
			//Cmd or User feedback Fld
				Help$ = "Echo function. Click to toggle Arduino responses ON/OFF.";
			}
		}
			
	//Bottom TB
		if( mY >=724 && mY <=748){	
			if(mX >=106 && mX <=682){	
				Help$ = "Hello";
			}else if( mX >=712 && mX <=807){
				Help$ = "Author: Sample Maker     Released: "+Released$;
			}
		}
	//DONE
		if(!Help$.equals(HelpLast$)){
			// Only a changed text asks for a redraw.
			HelpLast$ = Help$;
			drawFlag = 1;
		}
	}	

  public void Help_Message_0()
    {
     //Leg Row data
     if (!CmdRow)
     {
      //Row data values and link buttons
      if (mY >= 122 && mY < 148)
      {
       // Shoulder row: help for each button, and rowColPnt set over a joint's value block so the
       // grid highlights its column.
       if (mX >= 148 && mX < 160) Help$ = "Increment shoulder FR3 value.";
       else if (mX >= 160 && mX < 186) Help$ = "Shoulder FR3 value. Click-n-drag to change.";
       else if (mX >= 186 && mX < 198) Help$ = "Decrement shoulder FR3 value.";
       else if (mX >= 198 && mX < 215) Help$ = "Click to set FR3 as FL3.";
       else if (mX >= 215 && mX < 233) Help$ = "Link changes to FR3 and FL3 values.";
       else if (mX >= 233 && mX < 250) Help$ = "Click to set FL3 as FR3.";
       else if (mX >= 250 && mX < 262) Help$ = "Increment shoulder FL3 value.";
       else if (mX >= 262 && mX <= 287) Help$ = "Shoulder FL3 value. Click-n-drag to change.";
       else if (mX > 287 && mX <= 299) Help$ = "Decrement shoulder FL3 value.";
       
       else if (mX >= 376 && mX < 388) Help$ = "Increment shoulder RR3 value.";
       else if (mX >= 388 && mX <= 413) Help$ = "Shoulder RR3 value. Click-n-drag to change.";
       else if (mX > 413 && mX <= 425) Help$ = "Decrement shoulder RR3 value.";
       else if (mX >= 425 && mX < 441) Help$ = "Set RR3 as RL3.";
       else if (mX >= 441 && mX < 459) Help$ = "Link changes to RR3 and RL3 values.";
       else if (mX >= 459 && mX < 476) Help$ = "Set RL3 as RR3.";
       else if (mX >= 476 && mX < 488) Help$ = "Increment shoulder RL3 value.";
       else if (mX >= 488 && mX <= 514) Help$ = "Shoulder RL3 value. Click-n-drag to change.";
       else if (mX > 514 && mX <= 526) Help$ = "Decrement shoulder RL3 value.";
       //Save column point for Data set Recall
       if (mX >= 148 && mX < 198) rowColPnt = 2;
       else if (mX >= 250 && mX < 299) rowColPnt = 5;
       else if (mX >= 376 && mX < 425) rowColPnt = 8;
       else if (mX >= 476 && mX < 526) rowColPnt = 11;
      } 
      //Row data button control
      else if (mY >= 148 && mY <= 168)
      {
       if (mX >= 165 && mX <= 182) Help$ = "Toggle FR3 servo power. Hold to toggle all.";
       else if (mX >= 183 && mX <= 198) Help$ = "Toggle FR3 auto-rate mode.";
       
       else if (mX >= 213 && mX < 234) Help$ = "Transpose FR3/Ch5 with FL3/Ch4 angles";
       
       else if (mX >= 266 && mX <= 284) Help$ = "Toggle FL3 servo power. Hold to toggle all.";
       else if (mX >= 285 && mX <= 299) Help$ = "Toggle FL3 auto-rate mode.";
       
       else if (mX >= 391 && mX <= 409) Help$ = "Toggle RR3 servo power. Hold to toggle all.";
       else if (mX >= 410 && mX <= 425) Help$ = "Toggle RR3 auto-rate mode.";
       
       else if (mX >= 439 && mX < 461) Help$ = "Transpose RR3/Ch10 with RL3/Ch11 angles";
       
       else if (mX >= 492 && mX <= 510) Help$ = "Toggle RL3 servo power. Hold to toggle all.";
       else if (mX >= 510 && mX <= 526) Help$ = "Toggle RL3 auto-rate mode.";
      }
     }
    
     // Upper and lower joint rows follow the same pattern; on the lower row the minus button is on
     // the left.
     if (!CmdRow) 
     {
      if (mY >= 260 && mY < 286)
      {
       if (mX >= 174 && mX < 186) Help$ = "Increment upper leg FR2 value.";
       else if (mX >= 186 && mX <= 211) Help$ = "Upper leg FR2 value. Click-n-drag to change.";
       else if (mX > 211 && mX <= 223) Help$ = "Decrement upper leg FR2 value.";
       else if (mX >= 223 && mX < 240) Help$ = "Set FR2 as FL2.";
       else if (mX >= 240 && mX < 258) Help$ = "Link changes to FR2 and FL2 values.";
       else if (mX >= 258 && mX < 275) Help$ = "Set FL2 as FR2.";
       else if (mX >= 275 && mX < 287) Help$ = "Increment upper leg FL2 value.";
       else if (mX >= 287 && mX <= 312) Help$ = "Upper leg FL2 value. Click-n-drag to change.";
       else if (mX > 312 && mX <= 324) Help$ = "Decrement upper leg FL2 value.";
       
       else if (mX >= 400 && mX < 412) Help$ = "Increment upper leg RR2 value.";
       else if (mX >= 412 && mX <= 438) Help$ = "Upper leg RR2 value. Click-n-drag to change.";
       else if (mX > 438 && mX <= 450) Help$ = "Decrement upper leg RR2 value.";
       else if (mX >= 450 && mX < 467) Help$ = "Set RR2 as RL2.";
       else if (mX >= 467 && mX < 485) Help$ = "Link changes to RR2 and RL2 values.";
       else if (mX >= 485 && mX < 501) Help$ = "Set RL2 as RR2.";
       else if (mX >= 501 && mX < 513) Help$ = "Increment upper leg RL2 value.";
       else if (mX >= 513 && mX <= 539) Help$ = "Upper leg RL2 value. Click-n-drag to change.";
       else if (mX > 539 && mX <= 551) Help$ = "Decrement upper leg RL2 value.";
       //Save column point for Data set Recall
       if (mX >= 174 && mX < 223) rowColPnt = 1;
       else if (mX >= 275 && mX < 324) rowColPnt = 4;
       else if (mX >= 400 && mX < 450) rowColPnt = 7;
       else if (mX >= 501 && mX < 551) rowColPnt = 10;
      }
      //Row data button control
      else if (mY >= 286 && mY <= 305)
      {
       if (mX >= 174 && mX <= 188) Help$ = "Toggle FR2 auto-rate mode.";
       else if (mX >= 189 && mX <= 206) Help$ = "Toggle FR2 servo power. Hold to toggle all.";
       
       else if (mX >= 238 && mX < 258) Help$ = "Transpose FR2/Ch3 with FL2/Ch2 angles";
       
       else if (mX >= 275 && mX <= 289) Help$ = "Toggle FL2 auto-rate mode.";
       else if (mX >= 290 && mX <= 308) Help$ = "Toggle FL2 servo power. Hold to toggle all.";
       
       else if (mX >= 400 && mX <= 415) Help$ = "Toggle RR2 auto-rate mode.";
       else if (mX >= 416 && mX <= 434) Help$ = "Toggle RR2 servo power. Hold to toggle all.";
       
       else if (mX >= 465 && mX < 485) Help$ = "Transpose RR2/Ch12 with RL2/Ch13 angles";
       
       else if (mX >= 500 && mX <= 516) Help$ = "Toggle RL2 auto-rate mode.";
       else if (mX >= 517 && mX <= 535) Help$ = "Toggle RL2 servo power. Hold to toggle all.";
      } 
      
      else if (mY >= 385 && mY < 411)
      {
       if (mX >= 286 && mX < 298) Help$ = "Decrement upper leg FR1 value.";
       else if (mX >= 298 && mX <= 323) Help$ = "Lower leg FR1 value. Click-n-drag to change.";
       else if (mX > 323 && mX <= 335) Help$ = "Increment upper leg FR1 value.";
       else if (mX >= 335 && mX < 352) Help$ = "Set FR1 as FL1.";
       else if (mX >= 352 && mX < 370) Help$ = "Link changes to FR1 and FL1 values.";
       else if (mX >= 370 && mX < 385) Help$ = "Set FL1 as FR1.";
       else if (mX >= 385 && mX < 397) Help$ = "Decrement upper leg FL1 value.";
       else if (mX >= 397 && mX <= 422) Help$ = "Lower leg FL1 value. Click-n-drag to change.";
       else if (mX > 422 && mX <= 434) Help$ = "Increment upper leg FL1 value.";
       
       else if (mX >= 512 && mX < 524) Help$ = "Decrement upper leg RR1 value.";
       else if (mX >= 524 && mX <= 549) Help$ = "Lower leg RR1 value. Click-n-drag to change.";
       else if (mX > 549 && mX <= 561) Help$ = "Increment upper leg RR1 value.";
       else if (mX >= 561 && mX < 578) Help$ = "Set RR1 as RL1.";
       else if (mX >= 578 && mX < 596) Help$ = "Link changes to RR1 and RL1 values.";
       
       else if (mX >= 596 && mX < 612) Help$ = "Set RL1 as RR1.";
       else if (mX >= 612 && mX < 624) Help$ = "Decrement upper leg RL1 value.";
       else if (mX >= 624 && mX <= 649) Help$ = "Lower leg RL1 value. Click-n-drag to change.";
       else if (mX > 649 && mX <= 661) Help$ = "Increment upper leg RL1 value.";
       //Save column point for Data set Recall
       if (mX >= 286 && mX < 335) rowColPnt = 0;
       else if (mX >= 385 && mX < 434) rowColPnt = 3;
       else if (mX >= 512 && mX < 561) rowColPnt = 6;
       else if (mX >= 612 && mX < 661) rowColPnt = 9;
      }
      //Row data button control
      else if (mY >= 411 && mY <= 430)
      {
       if (mX >= 286 && mX <= 300) Help$ = "Toggle FR1 auto-rate mode.";
       else if (mX >= 301 && mX <= 320) Help$ = "Toggle FR1 servo power. Hold to toggle all.";
       
       else if (mX >= 350 && mX < 370) Help$ = "Transpose FR1/Ch1 with FL1/Ch0 angles";
       
       else if (mX >= 385 && mX <= 400) Help$ = "Toggle FL1 auto-rate mode.";
       else if (mX >= 401 && mX <= 419) Help$ = "Toggle FL1 servo power. Hold to toggle all.";
       
       else if (mX >= 511 && mX <= 526) Help$ = "Toggle RR1 auto-rate mode.";
       else if (mX >= 527 && mX <= 546) Help$ = "Click to toggle RR1 servo power. Hold to toggle all.";
       
       else if (mX >= 576 && mX < 596) Help$ = "Transpose RR1/Ch14 with RL1/Ch15 angles";
       
       else if (mX >= 612 && mX <= 627) Help$ = "Toggle RL1 auto-rate mode.";
       else if (mX >= 628 && mX <= 646) Help$ = "Toggle RL1 servo power. Hold to toggle all.";
      }
     }
     
     // Handle area help.
     if (mY >= 488 && mY <= 545)
     {
      //Multi-move control buttons
      if (mX >= 222 && mX < 277) Help$ = "FR Multi-move handle control.";
      else if (mX >= 324 && mX < 380) Help$ = "FL Multi-move handle control.";
      else if (mX >= 450 && mX < 504) Help$ = "RR Multi-move handle control.";
      else if (mX >= 551 && mX < 607) Help$ = "RL Multi-move handle control.";
     }

    //Move Table controls
    if (mY >= 515 && mY <= 539)
    {
     //Degrees/Step counter
     if (mX >= 12 && mX < 31) Help$ = "Decrement Degrees/Step value.";
     else if (mX >= 31 && mX < 81) Help$ = "Degrees/Step value used in step calcs. Click to reset.";
     else if (mX >= 81 && mX <= 99) Help$ = "Increment Degrees/Step value.";
     
     //Speed counter
     if (mX >= 722 && mX < 740) Help$ = "Decrement Speed value.";
     else if (mX >= 740 && mX < 791) Help$ = "Speed value (steps/sec). Click to reset to default.";
     else if (mX >= 791 && mX <= 809) Help$ = "Increment Speed value.";
    }
   }

  public void Help_Message_1()
   {
    //Row data button control
    if (!CmdRow && mY >= 184 && mY <= 436)
    {
     // Screen 1 only sets the column highlight over its label boxes, grouped by row of the
     // drawing.
     if (mY <= 216)
     {
      //Save column point for data set recall 
      if (mX >= 599 && mX <= 639) rowColPnt = 2;
      else if (mX >= 641 && mX <= 677) rowColPnt = 8;   
      else if (mX >= 706 && mX <= 742) rowColPnt = 5;
      else if (mX >= 746 && mX <= 784) rowColPnt = 11;
     }

     else if (mY >= 233 && mY < 289)
     {
      //Save column point for data set recall 
      if (mX >= 599 && mX <= 639) rowColPnt = 1;
      else if (mX >= 641 && mX <= 677) rowColPnt = 7;   
      else if (mX >= 706 && mX <= 742) rowColPnt = 4;
      else if (mX >= 746 && mX <= 784) rowColPnt = 10;
     }

     else if (mY >= 289 && mY <= 335)
     {
      //Save column point for data set recall 
      if (mX >= 599 && mX <= 639) rowColPnt = 0;
      else if (mX >= 641 && mX <= 677) rowColPnt = 6;   
      else if (mX >= 706 && mX <= 742) rowColPnt = 3;
      else if (mX >= 746 && mX <= 784) rowColPnt = 9;
     }
    }

    //Move Table controls
    if (mY >= 515 && mY <= 539)
    {
     //Degrees/Step counter
     if (mX >= 12 && mX < 31) Help$ = "Decrement Degrees/Step value.";
     else if (mX >= 31 && mX < 81) Help$ = "Degrees/Step value used in step calcs. Click to reset.";
     else if (mX >= 81 && mX <= 99) Help$ = "Increment Degrees/Step value.";
     
     //Speed counter
     if (mX >= 722 && mX < 740) Help$ = "Decrement Speed value.";
     else if (mX >= 740 && mX < 791) Help$ = "Speed value (steps/sec). Click to reset to default.";
     else if (mX >= 791 && mX <= 809) Help$ = "Increment Speed value.";
    }
   }
  
  public void Help_Message_2()
   {
    //Leg row data
    if (!CmdRow)
    {
     // Over a shoulder or hip hub rowColPnt is set and the method returns, skipping the field
     // help; knees are matched within 11 px of the HX and HY positions from the last drawWalkLegs.
     if (mY >= 99 && mY <= 124)
     {
      //Save column point for data set plotting
      if (mX >= 272 && mX <= 298) { rowColPnt = 2; return; }
      else if (mX >= 463 && mX <= 489) { rowColPnt = 8; return; }
      else if (mX >= 325 && mX <= 350) { rowColPnt = 5; return; }
      else if (mX >= 516 && mX <= 542) { rowColPnt = 11; return; }
     }
     else if (mY >= 171 && mY < 196)
     {
      //Save column point for data set plotting
      if (mX >= 272 && mX <= 298) { rowColPnt = 1; return; }
      else if (mX >= 463 && mX <= 489) { rowColPnt = 7; return; }
      else if (mX >= 325 && mX <= 350) { rowColPnt = 4; return; }
      else if (mX >= 516 && mX <= 542) { rowColPnt = 10; return; }
     }
     //Mouse over one of the data point handles?
     if (mY >= HY0 - 11 && mY <= HY0 + 11 && mX >= HX0 - 11 && mX <= HX0 + 11) { rowColPnt = 0; return; }
     else if (mY >= HY1 - 11 && mY <= HY1 + 11 && mX >= HX1 - 11 && mX <= HX1 + 11) { rowColPnt = 3; return; }
     else if (mY >= HY2 - 11 && mY <= HY2 + 11 && mX >= HX2 - 11 && mX <= HX2 + 11) { rowColPnt = 6; return; }
     else if (mY >= HY3 - 11 && mY <= HY3 + 11 && mX >= HX3 - 11 && mX <= HX3 + 11) { rowColPnt = 9; return; }
     else drawFlag = 1;
    }

    //data
    if (mY >= 373 && mY <= 532)
    {
    //Left legs
    if (mX >= 103 && mX <= 153)
    {
     // Walk field help matches the field boxes drawn by drawWalkAngles.
     if (mY >= 404 && mY <= 431) Help$ = "Left legs max upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated left steps value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Left legs max lower T1 servo angle.";
     else if (mY >= 503 && mY <= 528) Help$ = "Calculated left side height.";
    }
    if (mX >= 272 && mX <= 322)
    {
     if (mY >= 404 && mY <= 431) Help$ = "Left legs min upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated upper T2 mid-point angle value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Left legs lower T1 servo lift angle.";
    }

    //Row 1
    if (mX >= 352 && mX <= 473)
    {
     if (mY <= 407)
     {
      if (mX < 377) Help$ = "Copy right leg values to left leg.";
      else if (mX >= 377 && mX <= 446) Help$ = "Link left and right leg values.";
      else if (mX > 446) Help$ = "Copy left leg values to right leg.";
     }
     else if (mY <= 433)
     {
      //Transpose button
      if (mX >= 399 && mX <= 424) Help$ = "Transpose right and left leg settings.";
     }

     //Row 3 Speed counter
     if (mY >= 454 && mY <= 480)
     {
      if (mX >= 369 && mX < 386) Help$ = "Decrement Speed value.";
      else if (mX >= 386 && mX <= 438) Help$ = "Speed value.";
      else if (mX > 438 && mX <= 455) Help$ = "Increment Speed value."; 
     }
     
     //Row 5
     if (mY >= 498 && mY <= 532)
     {
      //Start button 
      if (mX >= 377 && mX < 447) Help$ = "Calculate a move table using current settings.";
     } 
    }

    //Right legs
    if (mX >= 567 && mX <= 616)
    {
     if (mY >= 404 && mY <= 431) Help$ = "Right legs max upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated right steps value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Right legs max lower T1 servo angle.";
     else if (mY >= 503 && mY <= 528) Help$ = "Calculated right side height.";
    }
    if (mX >= 737 && mX <= 785)
    {
     if (mY >= 404 && mY <= 431) Help$ = "Right legs min upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated upper T2 mid-point angle value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Calculated right legs lower T1 servo lift angle.";
    }
    }
   }

  /**
   * Processing needs size() in settings() when the sketch runs outside its editor.
   */
  public void settings()
   {
    //Window size
    size(824, 760);
   }

   public static void main(String[] passedArgs) {
    // Starts the sketch through PApplet.main with this class name, passing on any command-line
    // arguments.
    String[] appletArgs = new String[] {"Proc_Move_Trainer_02"};
    if (passedArgs != null) PApplet.main(concat(appletArgs, passedArgs));
    else PApplet.main(appletArgs);
   }

}
