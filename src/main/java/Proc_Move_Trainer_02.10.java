import processing.core.PApplet;
import processing.serial.Serial;

public class Proc_Move_Trainer_02 extends PApplet {
	Serial usbPort;
	int AngLast;
	int AngLast0;
	int AngDif;
	int comFlag;
	int CopyCnt;
	int drawFlag;
	int DegStep;
	boolean Echo;
	boolean keySHIFT;
	int M0;
	int M1;
	int M2;
	int M3;
	int mB;
	int mX;
	int mXD;
	int mY;
	int mYD;
	String msgTx;
	int Multi0;
	int Multi1;
	int MultiPnt;
	int mXOff;
	int playMode;
	boolean rateFlag;
	int rowPnt;
	int Scrn;
	int SelCnt;
	int servoTgt;
	int sliderDwn;
	int Speed;
	int SpeedDef;
	int T1maxAngLft;
	int T1maxAngRht;
	int T2maxAngLft;
	int T2maxAngRht;
	int T2midAngLft;
	int T2midAngRht;
	int T2minAngLft;
	int T2minAngRht;
	boolean usbEn;
	int WalkSim;

	int rowDepth = 200;
	int rowNum = 1;
	int rowWidth = 13;
	int[] AngVal;
	int[] AngVLL;
	int[] AngVUL;
	int[] ArrayVal;
	int[] Ch;
	int[] JoyXval;
	int[] JoyXLL;
	int[] JoyXUL;
	int[] Link;
	int[] Mem0;
	int[] Mem1;
	int[] Mem2;
	int[] Mem3;
	boolean[] Select;
	int[] Temp;

	public void MultiMoveXY(int zS1, int zS2) {
		int zD = 0;
		int zA = getAngVal( Temp[zS1] );
		int zB = getAngVal( Temp[zS2] );
		
		boolean   zDF = false;
		int     zP = 0;

		if( MultiPnt == 0 ){
			AngLast  = zA;
			AngLast0 = zB;
		}
		MultiPnt = 1;
		Multi0 = zS1;
		Multi1 = zS2;
		
		if (mY > mYD) {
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
		} else {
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


	public void newRow() {
		if ( rowNum == rowDepth) {
			return;
		}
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
			checkGotoCmdIns( rowPnt, 1 );
		}else{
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
		if( keySHIFT ){
			makeIntermediate(rowPnt);
		}
		rateFlag = true;
		drawFlag = 1;
	}

	public String Num3Dig (int zV){
		String   zNum = "";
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
		rateFlag = true;
		drawFlag = 1;
		if( CopyCnt < 1 ){ return; }
		cursor(3);
		
		int     zF=-1, zR=0, zS=0, zT= -1;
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
					if( zS > CopyCnt ){
						moveRowBlockFT(zT, zF + CopyCnt, rowNum - zT);
					}else if( zS < CopyCnt ){
						moveRowBlockFT(zT, zT + CopyCnt - zS, rowNum - zT);
					}
				}
				zT = CopyCnt;
				if( (zT+zF) >= rowDepth ){ zT = rowDepth - zF - 1; }
				copyCopyTo(zF);
				if( zS > CopyCnt ){ checkGotoCmdDel( zT, zS - CopyCnt); }
				if( zS < CopyCnt ){ checkGotoCmdIns( zT, CopyCnt - zS); }
				rowNum = rowNum - SelCnt + CopyCnt;
			}else{
				ClearRowBlockFT( 0 , rowNum - 1);
				copyCopyTo( 0 );
				rowPnt = 0;
				rowNum = CopyCnt;
			}
			ClearSelect();
		}else{
			if( rowPnt == rowNum -1 ){
				copyCopyTo( rowPnt + 1 );
				rowNum += CopyCnt;
				if( rowNum > rowDepth ){ rowNum = rowDepth; }
				println("Add to end");
			}else{
				if( rowDepth - rowNum <= CopyCnt ){
					int     i = rowDepth - rowNum;
					copyCopyTo( rowPnt + 1 );
					rowNum = rowDepth;
					println( "Too big!" );
				}else{
					moveRowBlockFT( rowPnt + 1 , rowPnt + CopyCnt + 1, rowNum - rowPnt );
					copyCopyTo( rowPnt + 1 );
					rowNum += CopyCnt;
					if( rowNum > rowDepth ){ rowNum = rowDepth; }
					checkGotoCmdIns( rowPnt , CopyCnt );
					println("It fits!");
				}
			}
		}
		msgTx = "Copied data was pasted";
		if( rowNum == rowDepth ){
			msgTx = "Memory is consumed!";      
		}
		cursor(0);
	}

	public void playConst () {
		// play continuously on the bot 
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
			msgTx = "MR.";
			usbPortWrite(msgTx);
            playMode = 2;
			msgTx = "Play repeatedly";      
			return;
		}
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

		if( sliderDwn < 1 ){ getXSliderOffset(zS);}

		JoyXval[zS] = mX + mXOff;
		JoyXval[zS] = max(JoyXval[zS], JoyXLL[zS]);
		JoyXval[zS] = min(JoyXval[zS], JoyXUL[zS]);
		AngVal[zS] = getAngVal(AngVal[zS]);

		switch (zS){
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
		if( M0 < 1 ){ return; }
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
			if     ( zS > 600 ){ zS -= 600; }
			else if( zS > 400 ){ zS -= 400; }
			else if( zS > 200 ){ zS -= 200; }
			ArrayVal[zP] = zS;
		}
		rateFlag = true;
		drawFlag = 1;
	}

	public void RetRowFromTemp (){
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
		if( zL < 0 ){
			msgTx = "Error. Only 1 row selected.";
			return;
		}      
		int     zN = zL - zF + 1;
		msgTx = str(zN) + " rows reversed.";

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
		if( usbEn ){
			usbPortWrite(msgTx);
		}else{
			if( comFlag > 0 ){
				usbPort.write(msgTx);
			}
		}
	}
	public void sendRowData(int zR, int zA, int zEx){
		if( zEx == 1 ){ sendSpeed(); }
		msgTx = "ML" + str(zA) + ".";
		int     zP = zR * rowWidth;
		for(int zC=0; zC < rowWidth; ++zC ){
			msgTx = msgTx + str(ArrayVal[zP+zC]) + ",";
		}
		if( zEx == 1 ){ msgTx = msgTx + "MX" + str(zA) +"."; }
		usbPortWrite(msgTx);
		msgTx = msgTx.substring(0,20) + "...";
		drawFlag = 1;
	}
	public void sendSpeed(){
		msgTx = "SP" + str(Speed) + ".";
		usbPortWrite(msgTx);
	}

}
