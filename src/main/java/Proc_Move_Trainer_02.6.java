import processing.core.PApplet;

public class Proc_Move_Trainer_02 extends PApplet {

  // set globals
  int rowNum = 1; // 0 holds current live angle data
  int rowWidth = 13; // 0 1  2  3  4  5  6  7  8  9  10 11 12

  // from settings
  int T1maxAngLft, T1maxAngRht, T2maxAngRht, T2maxAngLft; //Angle Limits
  int T2minAngLft, T2minAngRht;

  //temp settings
  int WalkSim, WalkLift, WalkHeight;
  int CalcNomStepsLft, CalcMaxHgtLft, CalcMaxHgtRht, CalcNomStepsRht;
  boolean AngPwr, AngRate;
  int DegStep; // degrees per step
  int Inc, IncCnt = 0;

  int[] AngVal; // current working data to angle
  boolean[] Select;

  int rowPnt; // hold point of selected line
  int mDwn, drawFlag; // mouse down
  int mB;  // mouse button
  boolean keySHIFT;
  boolean rateFlag;
  String msgTx; // text message

  int[] ArrayVal; // linear data array [rowNum*rowWidth]
  int[] Ch; // channel numbers
  int SelCnt; // number of selected lines
  int AngField = -1;  // Angle field
  int AngLast, AngDif;  // previous line value of selected angle, difference
  int CmdCode, CmdVal0;
  int QuickAng;
  int Pause = 0, Flag;
  int[] AngVLL, AngVUL; // angle lower, upper limits
  int Link[]; // linked pairs

  //temp
  int Temp[];


  public void calcRideHeights() {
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
            if (zSteps > 600) zM = 3;
            else if (zSteps > 400) zM = 2;
            else if (zSteps > 200) zM = 1;

            zSteps = 1;
            zNS = false;
            for (zP = 0; zP < rowWidth - 1; zP++) { // all angles
              zA = getAngVal(Temp[zP]);

              if (! AngRate) { // for non rate
                zB = getAngVal(ArrayVal[zP + zRP]);
                if (! AngRate) {

                  zD = abs(zB - zA);
                  zD /= DegStep;
                  if (zD > zSteps) {
                    zSteps = zD;
                    zNS = true;
                  }
                }
              }
            }// eo FOR zP

            if (keySHIFT) zSteps = 30;
            if (keySHIFT || zNS) {
              if (zM == 3) zSteps += 600;
              else if (zM == 2) zSteps += 400;
              else if (zM == 1) zSteps += 200;

              ArrayVal[zRP + rowWidth - 1] = zSteps;
              zN++;
            }
            grabRowInTemp(zR);
          }// eo IF zT ref
          else {
            grabRowInTemp(zR);
            zT = 1;
          }
        }// eo ref has angles
      }// eo SELECTED
    }// eo FOR zR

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
    WalkSim = 0; // off
    cursor(WAIT);// initiate long delay
    ClearArray(0);
    ClearSelect();

    mDwn = 0; // clear click
    int zFL1, zFL2, zFR1, zFR2, zRL1, zRL2, zRR1, zRR2;
    int zMR, zML;
    int zRP = 0;// working rows

    //calculate nominals and Ride Heights
    CalcNomStepsLft = T2maxAngLft - T2minAngLft + 1;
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
    if (WalkHeight > CalcMaxHgtRht) WalkHeight = CalcMaxHgtRht;
    if (WalkHeight > CalcMaxHgtLft) WalkHeight = CalcMaxHgtLft;

    // Walk first row is default select start
    zMR = (T2maxAngRht - T2minAngRht) / 2;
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

    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 30);

    //** Left up
    zFL1 -= WalkLift; //set  lift 
    zRR1 -= WalkLift;
    zRP++;
    setRowData(zRP, zFR1, zFR2, 90, zFL1, zFL2, 90, zRR1, zRR2, 90, zRL1, zRL2, 90, 1);
    rowNum++;

    //**  Right UP
    zFR2 --;// front right back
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
    zFR1 = Calc_AngLA(zFR2, zR_RH);
    zFR1 -= WalkLift; //set  lift 
    zFL2 --; // front left back
    zFL1 = Calc_AngLA(zFL2, zL_RH);
    zRR2 --; // Rear right back
    zRR1 = Calc_AngLA(zRR2, zR_RH);
    zRL2 = zMR;// rear left start at middle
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
AVG_MIDDLE: 
    { 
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
    }// eo AVG_MIDDLE

    //*** left up
    zFR2 --;// back right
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
    setRowData(zRP, -1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0); // closing command line
    rowNum++;
    setAngValFromRow(); 
    rateFlag = true;
    drawFlag = 1;
  }// eo calc_Walk()


  public void changeAllSelVal(int zCol, int zDif) {
    int zA=0, zRp = 0, zC0 = 0, zC1 = 0, zC2= 0, zC3 = 0, zMp = 0;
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
          if (zA < AngVUL[zC0]) ArrayVal[zMp + zC0] += zDif;

          zA = getAngVal(ArrayVal[zMp + zC1]);
          if (zA < AngVUL[zC1]) ArrayVal[zMp + zC1] += zDif;

          zA = getAngVal(ArrayVal[zMp + zC2]);
          if (zA < AngVUL[zC2]) ArrayVal[zMp + zC2] += zDif;

          zA = getAngVal(ArrayVal[zMp + zC3]);
          if (zA < AngVUL[zC3]) ArrayVal[zMp + zC3] += zDif;
        }
      }
    }
  }// eo changeAllSelVal()



  public void changeAngleVal() {
    int zA = 0, zAV = 0, zR = 0, zRP = 0;
    boolean zC = false; // found

    zR = getRowMYD();
    zRP = rowPnt + zR; //line point
    if (zRP < 0 || zRP >= rowNum) return;
    if (ArrayVal[zRP * rowWidth] < 0) {
      changeCmdVal(); // com line
      return;
    }

    zA = getAngleMXD(); // angle column
    zAV = zA + zRP * rowWidth;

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
        AngLast = getAngVal(ArrayVal[zAV]);
        if (AngLast < AngVUL[zA] ) { 
          if (Select[zRP]) {
            changeAllSelVal(zA, 1);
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
          AngDif = 1;
        }
      } 

      if (! AngPwr) {
        ArrayVal[zAV] += 200;// lose power
      }
    }

    if (zC) {  // FOUND so change AngVal Data
      if (zR == 0) {   // send first on selected
        setAngValFromRow();

        msgTx = "ST" + str(Ch[zA]) + "." + "SA" + str(AngVal[zA]) + ".";

        if (Select[zRP]) {
          setSliderX();  
          sendRowData(rowPnt, rowPnt, 1);
        } else {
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
    if (CmdCode < 6) return;

    if (mB == LEFT) {
      CmdCode++;
      if (CmdCode > zXM) CmdCode = 6;
    } else {
      CmdCode --;
      if (CmdCode < 6) CmdCode = zXM;
    }

    ArrayVal[zCP+1] = CmdCode;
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

    AngField = getAngleMXD();
    CmdCode = ArrayVal[zCP + 1];
    CmdVal0 = ArrayVal[zCP + 2];
    if (CmdCode == 0) return;

    if (CmdCode == 1) {
      if (mB == LEFT) { 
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
        if (CmdVal0 < 250) {
          CmdVal0 ++; 
          zC2 ++;
        }
      } else {
        if (CmdVal0 > 1) {
          CmdVal0 --; 
          zC2 ++;
        }
      }
    } else if (CmdCode == 3) {// Move Pause  

      if (mB == LEFT) {  
        if (CmdVal0 < 1000) {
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
      AngField = -1;
    } else if (CmdCode == 7) {
      if (AngField == 1) changeCmdType();
    }

    if (zC2 > 0) {
      ArrayVal[zCP + 2] = CmdVal0;
      drawFlag = 1;
    }
  }// eo changeCmdVal()
}
