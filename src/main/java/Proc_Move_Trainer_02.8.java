import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import processing.core.PApplet;
import processing.serial.Serial;

// Servo Control Array Programmer

public class Proc_Move_Trainer_02 extends PApplet {

  int Inc;
  
  int IncCnt;
  
  int mDwn;
  
  int sliderDwn;
  
  int Scrn;
  
  int T1maxAngLft; //Max angle Tibia 1 Left
  
  int T2maxAngLft; //Max angle Tibia 2 Left
  
  int T2minAngLft; //Min angle Tibia 2 Left - kept at least 10 degrees below Max
  
  int T1maxAngRht; //Max angle Tibia 1 Right
  
  int T2maxAngRht; //Max angle Tibia 2 Right
  
  int T2minAngRht; //Min angle Tibia 2 Right
  
  int Steps;
  
  int WalkLift;
  
  int WaklDelay;
  
  int WalkNext;
  
  int rowPnt;
  
  int rowNum = 1;
  
  int rowWidth = 13;
  
  int arrayMax = rowDepth*rowWidth;
  
  int[] ArrayVal;
  
  int[] Temp;
  
  int[] Ch;
  
  int[] Link;
  
  boolean[] Select;
  
  int SelCnt;
  
  boolean Blank;
  
  int SpeedUL;
  
  int DegStep;
  
  Serial usbPort;
  
  int comPnt;
  
  int comFlag;
  
  int drawFlag;
  
  int comListLength;
  
  String comName;
  
  boolean usbEn;
  
  String msgTx;
  
  String msgRx;
  
  String msgCOM;
  
  String usbBuff;
  
  //=================================================
  //Sequencer Parameters
  int simPnt; //Sequence simulation step point

  
  //Globals
  String Sep$;
  String Slope$;
  
  boolean AngPwr;
  int AngVUL[];
  int AngVal[];
  int MaxA[];
  int MinA[];
  int AngLast;
  int AngDif;
  boolean AngRate;
  
  int AR;
  int AG;
  int AB;
  
  int TR;
  int TB;
  
  int Speed;
  
  
  boolean rateFlag;
  
  int servoTgt;
  
  int MultiPnt;
  
  int mX;
  
  int mXD;
  
  int mXOff;
  int mYD;
  
  int JoyXval[];
  boolean keySHIFT;

  
// ====================================================
// START SKETCH FUNCTION SECTION
// ====================================================
  
public void deleteRows(){
  cursor(3);
  if(rowNum == 1){
    ClearRow(rowPnt);
  }
  else{
    if(SelCnt>0){
      if(SelCnt != rowNum){
        int zNum = rowNum;
        int zS = 0;
        while(zS<rowNum){
          if(Select[zS]==true){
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
        ClearSelect();
        ClearArray(1);
      }
    }
    else{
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
  if(sliderDwn>0 || MultiPnt>0){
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
    cursor(0);
  }
}

public void exit(){
  //exit program
  usbPortWrite("XX.");
  delay(20);
  super.exit();
}

public void getAngFillCol(int zAng, int zCP){
  //Get colour to fill slider Bar
  //Set colour of slider bar depending on angle compared to range
  switch(zCP){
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
  int zA = (int)(12*(mXD-154)/341);
  zA = min(zA, 11);
  zA = max(zA, 0);
  return zA;
}


public int getAngVal(int zAng){
  //Strip rate (400) and power (200) offsets to get the absolute angle
  if(zAng>=400){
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
    usbPort.clear();
    usbPort.stop();
    comFlag = 0;
    msgCOM = "----";
    delay(100);
  }
  
  comListLength = Serial.list().length;
  if(comListLength > 0){
    comPnt++;
    if(comPnt >= comListLength){
      comPnt = 0;
    }
    comName = Serial.list()[comPnt];
    println(comName);
    try {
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
  usbEn = false;
  drawFlag = 1;
}

public Object getFromClipboard (DataFlavor flavor) {
  Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
  Transferable contents = clipboard.getContents(null);
  Object object = null;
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
  for(int zR=0; zR<rowNum; zR++){
    int zP = zR*rowWidth;
    if(ArrayVal[zP]>=0){
      for(int zI=0; zI<rowWidth-1; zI++){
        int zA = getAngVal(ArrayVal[zP+zI]);
        if(zA > MaxA[zI]){
          MaxA[zI] = zA;
        }
        else{
          if(zA < MinA[zI]){
            MinA[zI] = zA;
          }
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
    zR = -2 + (int)(6*(mYD-548)/140);
    zR = max(zR, -2);
    zR = min(zR, 3);
  }
  else{
    zR = -13 + (int)(27*(mYD-42)/644);
    zR = max(zR, -13);
    zR = min(zR, 26);
  }
  return zR;
}

public String getRowString(int zPnt){
  //set row number - will be checked in function for valid row
  Blank = false; //Reset Blank each row.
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
  if(Blank){
    zS = "      ";
    return zS;
  }
  int zV = ArrayVal[zPnt];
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
    if(text.indexOf("MemSet") >= 0){ //Looks to be valid data
      cursor(3);
      int zS = 0;
      int zW = rowWidth;
      for(int zC=0; zC<arrayMax; zC++){ //Set all arrayVal to level
        zS++;
        if(zS < zW){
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
        if(zEOL+1 >= text.length()){
          break;
        }
        text = text.substring(zEOL+1, text.length());
      } //end while(text.indexOf("MemSet(") >= 0)
      rowPnt = 0;
      rowNum = zNum;
      usbEn = false;
      setAngValFromRow();
      cursor(0);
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
  WaklDelay = (int)(1000/Speed);
  if(WaklDelay < 4){
    WaklDelay = 4;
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
  WalkNext = millis() + (WaklDelay*zStep);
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
    sendRowData(rowPnt, rowPnt, 1); //Send singe row
    setAngValFromRow();
}

public void gotoLast(){
  //move to last row in matrix from any point, row pointer value set to the last used row
  if(rowNum-rowPnt > 2){usbEn=false;}
  rowPnt = rowNum-1;
  drawFlag = 1;
  sendRowData(rowPnt, rowPnt, 1); //Send single row
  setAngValFromRow();
}  

public void grabRowInTemp(int zRP){
  //Get row in temp array
  zRP = zRP*rowWidth;
  for(int zP=0; zP<rowWidth-1; zP++){
    Temp[zP] = ArrayVal[zP+zRP];
  }
}

public void incDegSteps(){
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
  int zRP = rowPnt*rowWidth;
  newRow();
  zRP = rowPnt*rowWidth; //move grid down a row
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
  int zRP = rowPnt*rowWidth;
  newRow();
  zRP = rowPnt*rowWidth; //move grid down a row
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
  int zRP = rowPnt*rowWidth;
  newRow();
  zRP = rowPnt*rowWidth; //move grid down a row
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
}
