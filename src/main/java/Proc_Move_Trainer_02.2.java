import processing.core.PApplet;
import processing.event.MouseEvent;

public class Proc_Move_Trainer_02 extends PApplet {

	int Scrn, rowNum = 1, rowWidth = 13, rowPnt, drawFlag, CopyCnt, 
		Inc,IncCnt,mON,mX,mY,mXD,mYD,mDwn,mB,FR3,FR2,FR1,FL1,FL2,FL3,RR1,RR2,
		RR3,RL1,RL2,RL3,sliderDwn,MultiPnt;
	
	int[] ArrayVal;
	int  WalkSim,togPwr;
	String Help$;
	int SelCnt,HelpRowPnt;
	boolean usbEn;

public void mousePressed(){       // ****************** MOUSE PRESSED ********************
	mX = mouseX;mY=mouseY;mB = mouseButton;mDwn = 25;
	cursor(HAND);
	if(mX<50 && mY<50){
		if(mON <1)mON =1;			
		else{mON = 0;drawFlag =1;}				    	
	}
	mXD = mX;mYD=mY;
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
	if(Scrn==0) {
		mousePressed_0();
		}
	else if(Scrn==1) {
		mousePressed_1();
		}
	else {
		mousePressed_2();
		}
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
		if(CopyCnt>0 && mY>575 && mY<=614 && mX>=71 && mX<=102){
			pasteRows();
		}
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
	if(mY>=zmY && mY<=686 && mX>=105 && mX<582){
		if(mX>=105 && mX<138) {
			toggleRowSelect();return;
			}
		if(mX>=154 && mX<494){
			changeAngleVal();return;
			}
		if(mX>=512 && mX<537){
			mDwn = 50;toggleStepRate();return;
			}
		if(mX>=543 && mX<582){
			changeSteps();return;
			}				
		}				
	 if(mY>=703 && mY<741){if(mX>=12 && mX<=49){mDwn =50;cursor(WAIT);}}
	 if(mY>=690 && mY<716){
	 	if(mX>=105 && mX<=180){
	 		if(mouseButton==LEFT){getCOMPort();}
	 		else if(mouseButton==RIGHT) closeCOMPort();
	 		}
	 	if(mX>=478 && mX<=681){toggleUsbEn();}
	 	}      
	 if(mY>=686 && mY<=721 && mX>=749 && mX<=807){toggleEcho();}
	 if(SelCnt>0 && Help$.equals("-")){
		ClearSelect();
		drawFlag = 1;
	}
}

public void mousePressed_0() {
		if(ArrayVal[rowPnt*rowWidth]>=0) {
			if(!Help$.equals("-"))cursor(HAND);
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
	if(mY>=498 && mY<=533 && mX>=376 && mX<=446) {
		Calc_Walk();return;}
	if(mY>=256 && mY<=358 && mX>=224 && mX<=566){
		setGndY();drawFlag=1;}
	if(mY>=372 && mY<=406){
		if(mX>=24 && mX<=78){
			resetLftFlds();
			drawFlag=1;
		}
		else if(mX>=489 && mX<=552){
			resetRhtFlds();
			drawFlag=1;
		}
	}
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
	Inc = 1 ;IncCnt=0;mDwn = 0;togPwr = 0;sliderDwn = 0;
	MultiPnt = 0;Help_Message();cursor(ARROW);
}

public void mouseWheel(MouseEvent event) {
	int zYLL = 548;
	if(Scrn==1) zYLL = 41;
	HelpRowPnt = -1;
	if(mX>=105 && mX<=582 && mY>=zYLL && mY<= 684){
		int zNew = rowPnt+ PApplet.parseInt(event.getCount());
		if(zNew>=0 && zNew<rowNum){
			rowPnt=zNew;
			sendRowData(rowPnt,rowPnt,1);
			setAngValFromRow();
			drawFlag=1;
		}
		}
}

}
