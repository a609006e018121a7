import processing.core.PApplet;
import processing.core.PImage;
import processing.serial.Serial;

public class Proc_Move_Trainer_02 extends PApplet {

Serial usbPort;
int AB;
int AG;

int AngField = -1;
int AngLast;
int AngLast0;
int AngDif;
boolean AngPwr;
boolean AngRate;
int AnyInt;
int AR;
int BB;
int BG;
boolean Blank;
int BR;
int CalcMaxHgtLft;
int CalcMaxHgtRht;
int CalcNomStepsLft;
int CalcNomStepsRht;
boolean Cmd;
int CmdCode;
int CmdForNum;
int CmdForRow;
boolean CmdRow;
int CmdType;
int CmdVal0;
int comFlag;
int comListLength;
String comName;
int comPnt;
int CopyCnt;
String CopyData = "";
String CR = "\r\n";
String data = "";
int drawFlag;
int DegStep;
int DX0;
int DX1;
int DY0;
int DY1;
boolean Echo;
int FieldTgt = 0;
int FieldVal = 0;
int FL1;
int FL2;
int FL3;
int Flag;
int FldLL;
int FldUL;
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
String Help$;
String HelpLast$;
int HelpOFF;
int HelpRowPnt;
int HX0;
int HX1;
int HX2;
int HX3;
int HY0;
int HY1;
int HY2;
int HY3;
PImage img0;
PImage img1;
PImage img2;
int Inc;
int IncCnt;
int index;
int interval;
int JoyX0;
int JoyX1;
int keyDwn;
boolean keyESC;
boolean keySHIFT;
int LastVal;
int LF;
int M0;
int M1;
int M2;
int M3;
int mDwn;
int mB;
int mON;
int mX;
int mXD;
int mY;
int mYD;
String msgCOM;
String msgRx;
String msgTx;
int Multi0;
int Multi1;
int MultiPnt;
int mXL;
int mYL;
int MXDL;
int MYDL;
int mXOff;
int nextWiFims;
int nextMillis;
int Pause;
int Ping = 50;
int PingMax = Ping;
int playMode;
int QuickAng;
int QuickRate;
int QuickStep;
boolean Rated;
boolean rateFlag;
String Released$ = "12/10/2020";
int RL1;
int RL2;
int RL3;
int rowColPnt;
int rowPnt;
int RR1;
int RR2;
int RR3;
String Rx$;
int RxB;
int Scrn;
boolean Sel;
int SelCnt;
int SelLast;
boolean Send;
String Sep$;
int servoOE;
int servoTgt;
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
int sliderDwn;
String Slope$;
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
int Steps;
int t0;
int t1;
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
int togPwr;
int TR;
int Tx_t0;
int Tx_t1;
String usbBuff;
boolean usbEn;
int usbLen;
String usbMsg;
int usbOnCnt;
int WalkHeight;
int WalkLift;
int WalkNext;
int WalkSim;
int WaklDelay;
int WalkSteps;
int WiFiInt;
int WiFiPW;

// ---- Array Dimensions
int rowDepth = 200;
int rowMax = rowDepth - 1;
int rowNum = 1;
int rowWidth = 13;
int arrayMax = rowDepth * rowWidth;

int[] AngVal = {0, 0, 90, 0, 0, 90, 0, 0, 90, 0, 0, 90, 0};
int[] AngVLL = {0, 0, 70, 0, 0, 50, 0, 0, 70, 0, 0, 50, 0};
int[] AngVUL = {160, 140, 130, 160, 140, 110, 160, 140, 130, 160, 140, 110, 0};
int[] ArrayVal = new int[arrayMax];
int[] Ch = {1, 3, 5, 0, 2, 4, 14, 12, 10, 15, 13, 11};
int[] CopyMem = new int[arrayMax];
int[] JoyXval = new int[13];
int[] JoyXLL = new int[13];
int[] JoyXUL = {360, 200, 200, 360, 200, 200, 360, 200, 200, 360, 200, 200, 360};
int[] Link = new int[13];
int[] Mem0 = new int[arrayMax];
int[] Mem1 = new int[arrayMax];
int[] Mem2 = new int[arrayMax];
int[] Mem3 = new int[arrayMax];
int[] MaxA = new int[rowWidth];
int[] MinA = new int[rowWidth];
boolean[] Select = new boolean[arrayMax];
int[] Temp = new int[rowWidth];

/****************************************************************************************************/

public void setup() {

  setDefaults();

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

  println("Ready!");

  // Timer Interrupt Next Interrupt
  nextMillis = millis() + interval;
  nextWiFims = millis() + WiFiInt;

} //setup()

/**********************************************************************/

public void draw() {

  if (drawFlag > 0) {
    if (rateFlag) {
      calcRates();
    }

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

    if (rowColPnt >= 0) {
      drawColHighlight();
    } //if

    drawFlag = 0;
  } //if (drawFlag > 0)

  if (mON > 0) {
    drawMouseXY();
  }

  //******************************************************************
  //*** Timer Section *******
  //******************************************************************

  if (millis() >= nextWiFims) {
    nextWiFims += WiFiInt;
    if (nextWiFims < millis()) nextWiFims = millis() + WiFiInt;

    // --Timed Functions--
    if (comFlag > 0) {
      usbPortOp();  // read-serial-port, only when open
    } else {
      usbBuff = "";  //  empty buffer
    }

  } //WiFi Interval




  // -- Walk Simulation
  if (WalkSim > 0) {
    if (millis() >= WalkNext) {
      t1 = millis() - t0;
      Walk_Sim();
      t0 = millis();
    }
  }  // if (WalkSim)




  // -- Interval Timer --
  if (millis() >= nextMillis) {
    nextMillis += interval;
    if (nextMillis < millis()) nextMillis = millis() + interval;

    // --Timed Functions--

    // Rated Key Repeat
    if (mDwn > 0) {     
      mDwn--;
      if (mDwn < 1) {
        mDwn = 5;
        mouseDown();
      }
    }  // if (mDwn > 0)


    // Ping Interval
    Ping--;
    if (Ping < 1) {
      Ping = PingMax;
      usbPortWrite("#");  // Ping
    }


    // USB Receive Lamp Off
    if (RxB > 0) RxB = RxB - 1;


    // USB In-Use Lamp
    usbOnCnt++;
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

  if ( key == ESC ) {
    keyESC = true;
    key = 0;  // remove ESC so the sketch does not exit
    ESC();
    return;
  } //if


  HelpRowPnt = -1;
  keyDwn = 1;
  if (keyCode == DOWN) {
    incRowPnt();
  } else if (keyCode == SHIFT) {
    keySHIFT = true;
  } else if (keyCode == UP) {
    decRowPnt();
  } else if (keyCode == 88) {   //  X
    if (key == 24) cutRows();  // CNTL-X
  } else if (keyCode == 86) {  // V
    if (key == 22) pasteRows();  // CNTL-V
  } else if (keyCode == 82) {  //  R  Toggle Rate
    keyToggleRate();
    return;
  } else if (keyCode == 67) {  // C
    if (key == 3) copyRows();  // CNTL-C
  } else {
    println("key: "+key);
    println("int key: "+(int)key);
    println("keyCode: "+keyCode);
    println();
  }
} //keyPressed

public void keyReleased() {
  keyDwn = 0;
  keySHIFT = false;
  keyESC = false;
}  // key-Released

public void mouseDragged() {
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
    readXSlider(servoTgt);
    return;
  }

  // ---- Link Simulation Multi-Move ---------------
  if (MultiPnt > 0) {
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
    mDwn = 0;  // Turn Off Timer for Slider
    return;
  }

  // ** Timer Multi Pause
  if (MultiPnt > 0) {
    mDwn = 0;
    return;
  }

  // ---- Toggle Power
  if (togPwr > 0) {
    togglePwrAll();
    return;
  }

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
  if (Scrn == 1) {
    zmY = 41;
  }

  // -------array manipulation-------

  if (mY >= zmY && mY <= 686) {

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
      resetStepRates();
      return;
    } //if, else
  } // if if

  if (mY >= 548 && mY <= 684) {
    // --- Array Controls ---

    // Arrow Buttons
    if (mX >= 585 && mX <= 611) {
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

      if (mX >= 691 && mX < 749) {
        // Clear
        ClearArray(1);
        ClearSelect();
        mDwn = 0;
        cursor(ARROW);
        return;
      }
      else if (mX >= 778 && mX < 807) {  // Paste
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
    if (mX >= 12 && mX <= 49) {
      // Screen Reset
      AnyInt = Scrn;
      mDwn = 0;
      closeCOMPort();
      setup();
      Scrn = AnyInt;  // restore screen
    } //if
  } // if

} // mouseDown     ------------------------------------------


/**********************************************************************/

public void mouseDown_0() {

  // -- Push X Slider Buttons (Up/Down Servo Angle)

  if (mY >= 122 && mY <= 148) {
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
  mX = mouseX;
  mY = mouseY;
  mXD = mX;
  mYD = mY;

  Help_Message();

  if (mON > 0) {
    drawFlag = 1;
  }
} // mouseMoved

}
