import processing.core.PApplet;

public class Proc_Move_Trainer_02 extends PApplet {

int     AngField = -1;
int     AngLast, AngDif;
int     drawFlag;
int     FL1, FL2, FL3, Flag, FR1, FR2, FR3;
boolean keySHIFT;
String  msgTx;
int     Pause;
boolean Rated;
boolean rateFlag;
int     RL1, RL2, RL3;
int     rowPnt;
int     RR1, RR2, RR3;
int     SelCnt;
int     Speed;
int     Steps;
boolean usbEn;

int     rowNum = 1;                     //Record Line Count
int     rowWidth = 13;                  //Maximum Array Width
int     arrayMax = rowDepth * rowWidth;

int[]     AngVal;                       //Current Angle Values
int[]     AngVLL;                       //Minimum Angle
int[]     AngVUL;                       //Maximum Angle
int[]     ArrayVal;

int[]     Ch;                           //Channel Numbers
int[]     Link;                         //Linked Values

boolean[] Select;                       //Line Selection

//======================================================================================================
public void InsertFlag() {

  int zRP = rowPnt * rowWidth;

  newRow();
  zRP = rowPnt * rowWidth;
  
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

  if (SelCnt < 1) return;

  usbEn = false;

  int zRP = rowPnt * rowWidth;

  if ((ArrayVal[zRP] < 0) && (ArrayVal[zRP+1] == 1));   //Last Command Was "GoTo"
  else {

    newRow();

    zRP = rowPnt * rowWidth;

  }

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

  int zRP = rowPnt * rowWidth;

  newRow();
  zRP = rowPnt * rowWidth;
  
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

  if (keySHIFT) {

    msgTx = "SP50.";                         //Speed
    msgTx += "ML0.130,70,95,130,70,85,130,70,95,130,70,85,640,MX0.";
    usbPortWrite(msgTx);
    
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    int zRP = rowPnt * rowWidth;

    newRow();
    zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 130;                   //FL1, FL2, FL3
    ArrayVal[zRP+1] = 70;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 130;                   //FR1, FR2, FR3
    ArrayVal[zRP+4] = 70;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 130;                   //RL1, RL2, RL3
    ArrayVal[zRP+7] = 70;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 130;                   //RR1, RR2, RR3
    ArrayVal[zRP+10] = 70;
    ArrayVal[zRP+11] = 85;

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
    
    msgTx += "ML1.285,260,295,285,260,285,211,200,295,211,200,285,1,MO.";
           
    usbPortWrite(msgTx);
           
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    int zRP = rowPnt * rowWidth;

    newRow();
    zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 85;                    //FL1, FL2, FL3
    ArrayVal[zRP+1] = 60;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 85;                    //FR1, FR2, FR3
    ArrayVal[zRP+4] = 60;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 11;                    //RL1, RL2, RL3
    ArrayVal[zRP+7] = 0;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 11;                    //RR1, RR2, RR3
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

    newRow();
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
    msgTx += "ML0.30,0,95,30,0,85,30,0,95,30,0,85,220,";
    msgTx += "ML1.160,90,95,160,90,85,160,90,95,160,90,85,460,";
    msgTx += "ML2.360,290,95,360,290,85,360,290,95,360,290,85, 5,";
    msgTx += "MO.";
           
    usbPortWrite(msgTx);
           
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    int zRP = rowPnt * rowWidth;

    newRow();
    zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 160;                   //FL1, FL2, FL3
    ArrayVal[zRP+1] = 90;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 160;                   //FR1, FR2, FR3
    ArrayVal[zRP+4] = 90;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 160;                   //RL1, RL2, RL3
    ArrayVal[zRP+7] = 90;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 160;                   //RR1, RR2, RR3
    ArrayVal[zRP+10] = 90;
    ArrayVal[zRP+11] = 85;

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
    msgTx += "ML0.0,0,95,0,0,85,0,0,95,0,0,85,705,";
           
    msgTx += "ML1.0,0,95,0,0,85,0,0,95,0,0,85,  5,";
           
    msgTx += "ML2.200,200,295,200,200,285,200,200,295,200,200,285,5,";
           
    msgTx += "MO.";
           
    usbPortWrite(msgTx);
           
    msgTx = msgTx.substring(0, 20) + "...";  //Print led control message
    
  } else {

    int zRP = rowPnt * rowWidth;

    newRow();
    zRP = rowPnt * rowWidth;

    ArrayVal[zRP]   = 0;                     //FL1, FL2, FL3
    ArrayVal[zRP+1] = 0;
    ArrayVal[zRP+2] = 95;

    ArrayVal[zRP+3] = 0;                     //FR1, FR2, FR3
    ArrayVal[zRP+4] = 0;
    ArrayVal[zRP+5] = 85;

    ArrayVal[zRP+6] = 0;                     //RL1, RL2, RL3
    ArrayVal[zRP+7] = 0;
    ArrayVal[zRP+8] = 95;

    ArrayVal[zRP+9] = 0;                     //RR1, RR2, RR3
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

  if (AngField < 0) return;                   //No Field Active

  rateFlag = true;   //Recalculate Rates
  drawFlag = 1;      //Redraw Display

  int zRow = getRowMYD() + rowPnt;           //Row to Change Array Value
  int zPnt = (zRow * rowWidth) + AngField;

  if (zRow == 0) {
     
    msgTx = "Error - first line";
    return;

  }
  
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
   
  if (Rated == true) calcRates();         //Recalculate Rates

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

  if (zR == 0) return;

  if (zR == rowNum -1) return;

  if (ArrayVal[zR * rowWidth] < 0) return;   //CL Error - cancel

  zR = zR * rowWidth;

  for (int zP = 0; zP < (rowWidth - 1); zP++) {

    ArrayVal[zR+zP] = ArrayVal[zR+zP-rowWidth] +
                      (ArrayVal[zR+zP+rowWidth] - ArrayVal[zR+zP-rowWidth]) / 2;

  }

  msgTx = "Intermediate row created";
  
}

//======================================================================================================
  //Map in ints
public int mapInt(int x, int in_min, int in_max, int out_min, int out_max) {

  if (in_max - in_min == 0) in_max++;

  return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;

}

//======================================================================================================
public void moveLinkedVal(int zS) {

  if (AngDif == 0) return;

  int zT0 = 0;
  int zT1 = 0;
  int zT2 = 0;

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

  usbPortWrite(msgTx);
  
}

//======================================================================================================
public void moveRowBlockFT(int zF, int zT, int zN) {     //First Line, Target Line, Number of Lines

  copyRowBlockFT(zF, zT, zN);

  if (zT < zF) ClearRowBlockFT(zT + zN, zF + zN - 1);
  else         ClearRowBlockFT(zF, zT-1);

}

//======================================================================================================
public void moveSelArrayUp() {

  int zT = 0;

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

}
