import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import processing.core.PApplet;
import processing.serial.Serial;

public class Proc_Move_Trainer_02 extends PApplet {
	int DegStep;
	
	int AngLast;
	
	int AngDif;

	int drawFlag;
	
	int mB;

	int servoOE;

	int IncCnt;
	
	int Inc;

	String CopyData = "";
	int CopyCnt;
	int[] CopyMem;

	boolean rateFlag;

	int QuickStep;
	

	int[] AngVLL;

	int Speed;
	int SpeedLL;

	int[] AngVal;

	boolean usbEn;
	Serial usbPort;
	int comFlag;
	String msgCOM;
	String msgTx;
	String msgRx;

	
	int SelCnt;
	boolean[] Select;
	int SelLast;

	
	int Steps;
	int[] ArrayVal;

	
	int servoTgt;

	

	String CR = "\r\n";

	
	int WalkLift;
	int T1maxAngLft, T1maxAngRht;

	int T2maxAngLft;
	int T2minAngLft;
	int T2maxAngRht;
	int T2minAngRht;
	int FieldTgt = 0;

	boolean keySHIFT;

	int rowWidth = 13, rowNum = 1, rowDepth = 200;
	int arrayMax = rowDepth * rowWidth;
	int rowPnt;

	// ArrayVal holds rowWidth values per row: 12 servo angles, then [12] = steps, flags, etc

	// servo channel assignments
	int[] Ch;
	int RR1, RR2, RR3, RL1, RL2, RL3;
	int FR1, FR2, FR3, FL1, FL2, FL3;

	int[] Link;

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
		int zC, zS = 0, zW = rowWidth;
		cursor(WAIT);
		for (zC = 0; zC < arrayMax; zC++) {
			zS++;
			if (zS < zW) {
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
		rowPnt = 0;
		rowNum = 1;
		drawFlag = 1;

		if (zM > 0) {
			return;
		}

		setAngValFromRow();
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
		for (int zS = 0; zS < arrayMax; zS++) {
			Select[zS] = false;
		}
		SelCnt = 0;
		SelLast = -1;
		cursor(ARROW);
	}

	public void closeCOMPort() {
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
			zT = rowDepth - zR;
		}
		zR *= rowWidth;
		for (zP = 0; zP < (zT * rowWidth); zP++) {
			ArrayVal[zR + zP] = CopyMem[zP];
		}

	}

	public void copyLftToRgt(int zF, int zT) {

		ArrayVal[(rowPnt * rowWidth) + zT] = ArrayVal[(rowPnt * rowWidth) + zF];
		AngVal[zT] = AngVal[zF];
		setSliderX();

		msgTx = "ST" + str(Ch[zT]) + "." + "SA" + str(AngVal[zT]) + ".";
		usbPortWrite(msgTx);

		rateFlag = true;
		drawFlag = 1;

	}

	public void copyLinkedVal(int zS) {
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
		if (SelCnt < 1) {
			// no rows selected so copy the current row
			for (zP = 0; zP < rowWidth; zP++) {
				CopyMem[zP] = ArrayVal[zP + zRP];
			}
			CopyCnt=1;
		} else {
			cursor(WAIT);
			for (zR = 0; zR < rowNum; zR++) {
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

		if (zT < zF) {
			if ((zF + zN) >= rowDepth) {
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
		
		CopyData  = "  //     FR1,FR2,FR3,FL1,FL2,FL3,RR1,RR2,RR3,RL1,RL2,RL3,Stp " + CR;
		
		for (int zRow = 0; zRow < rowNum; zRow++) {
			if ((SelCnt == 0) || (Select[zRow])) {
				zP = zRow * rowWidth;
				zC = zP;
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
		
		StringSelection data = new StringSelection(CopyData);
	
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(data, data);
	
		drawFlag = 1;
		cursor(ARROW);
	}

	public void cutRows() {
		
		int zR, zN, zT;

		if (SelCnt < 1) {
			Select[rowPnt] = true;
		}
		
		cursor(WAIT);
		copyRows();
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
		ClearSelect();
		sendRowData(rowPnt, rowPnt, 1);
		setAngValFromRow();
		msgTx = str(CopyCnt) + " rows copied and cut";
		drawFlag = 1;
		cursor(ARROW);
	}

	public void decDegSteps() {
		if (DegStep > 1) {
			DegStep -= 1;
			rateFlag = true;
			rateFlag = true;
			drawFlag = 1;
		}
	}

	public void decField(int zFld) {
		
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
			sendRowData(rowPnt, rowPnt, 1);
			setAngValFromRow();
			drawFlag = 1;
		}
	}

	public void decSpeed() {
		if (Speed > SpeedLL) {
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

		if (getAngVal(AngVal[zS]) > AngVLL[zS]) {
			AngLast = getAngVal(AngVal[zS]);
			AngVal[zS] = AngLast - 1;
			AngDif = AngVal[zS] - AngLast;
			ArrayVal[(rowPnt * rowWidth) + zS] = AngVal[zS];

			msgTx = "ST" + str(Ch[zS]) + "." + "SA" + str(AngVal[zS]) + ".";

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

}
