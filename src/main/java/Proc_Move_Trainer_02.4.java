import processing.core.PApplet;

// Drawing routines: row table, column highlight, status messages, help and echo
// indicators, hidden-button areas, link marks, memory bars, mouse coordinate
// readout and rate markers.
public class Proc_Move_Trainer_02 extends PApplet {
    String Slope$;
    String Help$;

    String msgCOM;
    int comFlag;

    boolean Echo;
    boolean usbEn;
    boolean Sel;
    boolean AngRate;
    boolean Cmd;
    boolean Blank;
    int     CmdCode;
    int     CmdVal0;  // Command argument
    int     rowPnt;
    int     rowNum = 1;
    int     rowWidth = 13;
    int     rowColPnt;
    int     DegStep;
    int     RR1, RR2, RR3;
    int     FR1, FR2, FR3;
    int     mX,mY,mXL,mYL;
    int     M0,M1,M2,M3;
    int     BR,BG,BB;
    int     TR,TG,TB;
    int     SelCnt;
    int     CopyCnt;
    int     Scrn;

    int     ArrayVal[];
    boolean Select[];
    int     Link[];

    // *****************************************************************************
    //
    public void drawArrayRows()
    {
        int zCX,zDX,zSlX,zRnX,zSP,zLY,zNL;
        int zLP,zRow,zPnt,zH0,zH1;

        zCX    = 323;
        zDX    = 150;
        zNL    = 6;
        zLY    = 622 - (zNL*24)/2;
        zRnX   = 120;  // Row number
        zSlX   = 518;  // Slope
        zSP    = 12;
        if (Scrn == 1) {
            zNL = 27;
            zLY = 356 - (zNL/2)*24;
        }

        if (Scrn != 1)
             zH0 = (zNL/2) - rowPnt - 2;
        else zH0 = (zNL/2) - rowPnt - 1;
        zH1 = zH0 + rowNum + 1;
        getMinMaxAng();

        TR=0; TG=0; TB=0;
        for (zLP=0; zLP < zNL; zLP++) {

            if (zLP > zH0 && zLP < zH1) {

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
        rect(8, 542, 30, 36);
        rect(40, 542, 30, 36);
        rect(8, 653, 30, 36);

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
        if (CopyCnt < 1)
            if (SelCnt < 1) rect(71, 579, 31, 36);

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
            if (zAng < 100) zV$ = "  " + zV$;
            if (zAng < 10)  zV$ = "  " + zV$;
        }

        if (AngRate || Cmd) TR = 190; else TR = 0;
        if (Sel) drawTxtField(zV$, zDX, zLY);
        else {
            if (!Cmd) drawAngFill(zDX, zLY);
            drawTxtNF(zV$, zDX, zLY);
        }
        if (Cmd) Sel=false;
        zDX += 28;

        // *************** 1  FR2
        if (Cmd) zAng = ArrayVal[zPnt];     // Command#
        else     zAng = getAngVal(ArrayVal[zPnt]);
        zPnt++;

        getAngFillCol(zAng, zCP);
        zCP++;

        zV$ = str(zAng);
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
}
