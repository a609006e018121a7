import processing.core.PApplet;
import processing.serial.Serial;

public class Proc_Move_Trainer_02 extends PApplet{

	// Cmds
	boolean CmdRow;		//Is current cell a Row Cmd
	int CmdType;		//Type of command on selected row
	int CmdForRow;		//Start of For loop
	int CmdForNum;		//Number of loops
	
 /**
  * USB stuff
  */
  
	boolean usbEn;			//Send to usb ENABLE
	int WiFiPW;				//Max chunk length per write
	Serial usbPort; 		//Create object from Serial class
	String usbBuff, usbMsg;	//Data output message buffer
	int usbLen;				//Output message length	
	int Tx_t0;				//Time of last write

/*
 * Help panel
 */
 
 	String Help$, HelpLast$;//Help message text
 	int HelpOFF;			//Help message OFF tracker (dragging...)
 	int AngField = -1;		//Angle text box focus
	int mX, mY;				//For help text mouse-over trigger
	
/**
 * Run Modes
 */
 
	boolean Cmd;		//Is current row a Cmd input.
	int t1;				//Row delay
	int sim1st, simEnd; //Sim range limited vars
	int simPnt;			//Sim execution variable
	int WalkSim;  	    //Walk Simulation
	int WalkNext;		//Simulation next loop time
	int comFlag;		//USB 'connected' indicator
	int Speed;			//Speed of walk Sim	

	int rowNum = 1;		//Current row count
	int rowPnt;			//Row being edited/ =/ execution

	int rowWidth = 13;	//Storage row width
	int[] ArrayVal;		//Walk data storage array
	boolean[] Select;	//Selected Rows, Walk Control
	
	int SelCnt;			//Hits on Select[], quick use

	int CopyCnt;		//Number of copied rows
	int rowColPnt;		//Active column on rowPnt:  -1 means NONE
	
	int Scrn;			//Active Screen index
	int Ping = 50, PingMax = Ping;
	
	int drawFlag;  		//Quick draw flag dropper
	
	int HelpRowPnt;

	String msgTx;
	String Released$="12/10/2020";
	
	//----------------------------------------------
	
	public void usbPortOp(){

		usbLen = usbBuff.length();
	
		drawUsbLamp();

		if(usbLen <1){
			return;
		}

		//Write to USB Device
		if(usbLen <= WiFiPW){
			usbPort.write(usbBuff);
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
				zCD = max(zCD,4);
				zCD *= zCmdVal0;
			}else if(zCmdCode==4){
			//FLAG: nothing to simulate
			}else if(zCmdCode==5){	
			//BALANCE: nothing to simulate
			}else if(zCmdCode==6){	
			//FOR
				CmdForNum = zCmdVal0;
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
			getWalkDelay();
			zDF=1;
		}
	//Roll along with simulation	
		simPnt++;
	//CHECK TERMINATE CONDITION
		if(simPnt > simEnd){
			if(WalkSim ==2){
				Walk_Init();
			}else{	 
				WalkSim=0;
				msgTx = "Sim End";
			}
		}
		drawFlag =zDF;
	}
	

	
	public void Help_Message(){

		if(HelpOFF>0){
			return;	//  DRAGGING...	
		}	

	// This is on each redraw.
		Help$ = "-";
		HelpRowPnt=-1;

		int zAF = AngField;	//Test txBox for Active state 
		AngField=-1;
		rowColPnt=-1;
	
	//Command info of the hovered row
		int zrowPnt =getRowMYD()+rowPnt;
		zrowPnt=max(zrowPnt,0);
		zrowPnt=min(zrowPnt,rowNum-1);
		int zCP=zrowPnt*rowWidth;
	
		int CmdCode=ArrayVal[zCP+1];
		int CmdVal0=ArrayVal[zCP+2];
		boolean CmdRowHlp=ArrayVal[zCP]<0;

		CmdRow=ArrayVal[rowPnt*rowWidth]<0;
	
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
			Help_Message_0();	
		}else if (Scrn == 1){
			Help_Message_1();	
		}else{
			Help_Message_2();	
		}
	//RowColPnt Flag tracker...
		if(rowColPnt >= 0){
			drawFlag = 1;	
		}

	//BOTTOM CONTROL LINE BTNS

		if(mY >=547 && mY <=686){
			//Macro area Selected Rows
			if(SelCnt > 0 && mX <= 105){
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
				
					if(CmdCode <6){
						Help$ = "Command: ";
					}else{
						Help$ = "Execute: ";
					}
					if(CmdCode ==0){		
                        Help$ = "Blank line";
					}else if(CmdCode ==1){		
                        Help$ = Help$+"Goto row "+str(CmdVal0);
					}else if(CmdCode ==2){		
                        Help$ = Help$+"Set speed to "+str(CmdVal0)+". L-click increase. R-click decrease.";
					}else if(CmdCode ==3){		
                        Help$ = Help$+"Set pause to "+str(CmdVal0)+". L-click increase. R-click decrease.";
					}else if(CmdCode ==4){		
                        Help$ = Help$+"Set Flag to "+str(CmdVal0)+". L-click increase. R-click decrease.";
					}else if(CmdCode ==5){		
                        Help$ = Help$+"Set Balance to ";
						if(CmdVal0==0){
                        	Help$ = Help$+"OFF";
						}else{
                        	Help$ = Help$+"ON";
						}
                        Help$ = Help$+ ". Click to toggle ON/OFF.";
					}else if(CmdCode ==6){		
                        Help$ = Help$+"For...1 to ..."+str(CmdVal0)+" loop.  L-click increase. R-click decrease.";
                    }else if(CmdCode ==7){		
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
			HelpLast$ = Help$;
			drawFlag = 1;
		}
	}	
	
}
