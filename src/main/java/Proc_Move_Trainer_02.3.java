import processing.core.PApplet;
import processing.serial.Serial;

public class Proc_Move_Trainer_02 extends PApplet {

  int     AB;
  int     AG;

  int     AngField = -1;            // Touched angle field (-1 = none)
  int     AngLast;
  int     AngDif;
  boolean AngPwr;
  boolean AngRate;
  int     AR;
  int     BB;
  int     BG;
  boolean Blank;
  int     BR;
  int     CalcMaxHgtLft;
  int     CalcMaxHgtRht;
  int     CalcNomStepsLft;
  int     CalcNomStepsRht;
  boolean Cmd;
  int     CmdCode;
  boolean CmdRow;
  int     CmdVal0;
  int     comFlag;
  int     comListLength;
  String  comName;
  int     comPnt;
  int     CopyCnt;
  String  CopyData = "";
  String  CR       = "\r\n";
  String  data     = "";
  int     drawFlag;
  int     DegStep;
  boolean Echo;
  int     FL1;
  int     FL2;
  int     FL3;
  int     Flag;
  int     FR1;
  int     FR2;
  int     FR3;
  int     GndY;
  String  Help$;
  String  HelpLast$;
  int     HelpOFF;
  int     HelpRowPnt;
  int     Inc;
  int     IncCnt;
  int     index;
  int     interval;
  int     JoyX0;
  int     JoyX1;
  int     keyDwn;
  boolean keyESC;
  boolean keySHIFT;
  int     LF;
  int     M0;
  int     M1;
  int     M2;
  int     M3;
  int     mDwn;
  String  msgCOM;
  String  msgRx;
  String  msgTx;
  int     MultiPnt;
  int     MXDL;
  int     MYDL;
  int     mXOff;
  int     nextWiFims;
  int     nextMillis;
  int     Pause;
  int     Ping     = 50;
  int     PingMax  = Ping;
  int     playMode;
  int     QuickAng;
  int     QuickRate;
  int     QuickStep;
  boolean rateFlag;
  int     RL1;
  int     RL2;
  int     RL3;
  int     rowColPnt;
  int     rowPnt;
  int     RR1;
  int     RR2;
  int     RR3;
  String  Rx$;
  int     RxB;
  int     Scrn;
  int     SelCnt;
  int     SelLast;
  boolean Send;
  String  Sep$;
  int     servoOE;
  int     servoTgt;
  int     sim1st;
  int     simEnd;
  int     simPnt;
  int     SL0;
  int     SL1;
  int     SL1Av;
  int     SL2;
  int     SL2Av;
  int     SL3;
  int     SL3Av;
  int     SL4;
  int     sliderDwn;
  String  Slope$;
  int     Speed;
  int     SpeedDef;
  int     SpeedLL;
  int     SpeedUL;
  int     SR0;
  int     SR1;
  int     SR1Av;
  int     SR2;
  int     SR2Av;
  int     SR3;
  int     SR3Av;
  int     SR4;
  int     Steps;
  int     TB;
  int     TG;
  int     togPwr;
  int     TR;
  int     Tx_t0;
  int     Tx_t1;
  String  usbBuff;
  boolean usbEn;
  int     usbLen;
  String  usbMsg;
  int     WalkHeight;
  int     WalkLift;
  int     WalkNext;
  int     WalkSim;
  int     WaklDelay;
  int     WalkSteps;
  int     WiFiInt;
  int     WiFiPW;
  int     rowNum   = 1;
  int     rowWidth = 13;             // Values per row
  int[]   AngVal;
  int[]   ArrayVal;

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
    Tx_t1 = millis() - Tx_t0;
    drawTxRxTime();
    Tx_t0 = 0;
    drawFlag = 1;
  }
  RxB    = 3;
  Ping = PingMax;
  Rx$  = usbPort.readString();
  print(Rx$);
  data = data + Rx$;
  Rx   = data.indexOf(LF);
  if (Rx >= 0) {
    msgRx  = data.substring(0, Rx);
    drawFlag = 1;
    zP0 = msgRx.indexOf("MT ");
    if (zP0 >= 0) {
      zP0 = PApplet.parseInt(trim(msgRx.substring(2)));
      if ((zP0 >= 0) && (zP0 < rowNum)) {
        rowPnt  = zP0;
        setAngValFromRow();
      } else {
        zP0 = msgRx.indexOf("SW");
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
    }
    if (msgRx.length() > 24) msgRx = msgRx.substring(0, 20) + "...";
    data   = trim(data.substring(Rx));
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
  WaklDelay   = 25;
  WalkHeight  = 145;
  WalkLift    = 40;
  WalkNext    = 2147483640;     // Next target time (end of move)
  WalkSim     = 0;
  WalkSteps   = 30;
  WiFiInt     = 20;             // WiFi Transmit char intervale (WiFi only)
  WiFiPW      = 64;             // WiFi max data char per frame
  resetLftFlds();
  resetRhtFlds();
}
//************************************************************************
public void drawAngField() {
  // Draw outline on touched field
  if (AngField < 0) return;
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
  if (ArrayVal[zAPnt] < 0) return;

  TB   = 255;
  TR   = 0;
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

  if (HelpRowPnt < 0) zAPnt = rowPnt * rowWidth;
  else zAPnt = HelpRowPnt * rowWidth;
  if (ArrayVal[zAPnt] < 0) return;
  strokeWeight(1);
  fill(255, 67, 67, 120);
  stroke(255, 67, 67, 120);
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
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 2]), 70, 130, 614, 583);
  rect(zX, 184, 10, 32 );
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 5]), 50, 110, 729, 698);
  rect(zX, 184, 10, 32 );
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 8]), 70, 130, 654, 623);
  rect(zX, 184, 10, 32 );
  zX = mapInt(getAngVal(ArrayVal[zAPnt + 11]), 50, 110, 769, 738);
  rect(zX, 184, 10, 32 );
}

}
