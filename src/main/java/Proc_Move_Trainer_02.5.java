import processing.core.PApplet;

public class Proc_Move_Trainer_02 extends PApplet {	
	
	int T1maxAngLft;		//Trajectory 1 CW max Angle Left
	int T1maxAngRht;		//Trajectory 1 CW max Angle Right
	int T2minAngLft;		//Trajectory 2 Min Angle Left
	int T2midAngLft;		//Trajectory 2 mid point Angle Left
	int T2maxAngLft;		//Trajectory 2 Max Angle Left
	int T2minAngRht;		//Trajectory 2 Min Angle Right
	int T2midAngRht;		//Trajectory 2 mid point Angle Right
	int T2maxAngRht;		//Trajectory 2 Max Angle Right
	int WalkLift;			//Walk Leg Lift
	int Speed;			//General Drive Speed
	int CalcNomStepsLft;//Calc Number of Steps
	int CalcNomStepsRht;//Calc Number of Steps
	int CalcMaxHgtLft;//Lft Ride Height
	int CalcMaxHgtRht;//Rht Ride Height
	
	int usbLen;
	String msgRx;
	String msgTx;	    
	int usbOnCnt;
	boolean usbEn;

	int AngField = -1;
	int AngDif;
	int BB;
	int BG;
	int BR;
	int DX0;
	int DX1;
	int DY0;
	int DY1;
	int FieldTgt = 0;
	int FieldVal = 0;
	int FldLL;
	int FldUL;
	int GndY;
	int GndYM;
	int HX0;
	int HX1;
	int HX2;
	int HX3;
	int HY0;
	int HY1;
	int HY2;
	int HY3;
	int mX;
	int mXD;
	int rowPnt;
	int RxB;
	int sliderDwn;
	int TB;
	int TG;
	int TR;
	int Tx_t1;
	int rowNum = 1;
	int rowWidth = 13;
	int[] AngVal;
	int[] AngVLL;
	int[] AngVUL;
	int[] ArrayVal;
	int[] Ch;

	public void drawRxMsg()
	{
		TB = 255;
		drawTxtField(msgRx, 223, 697);  	
	}
    
	public void drawSpeed()
	{
		TB = 255;
		drawTxtCtrField(str(Speed), 766, 520);  	
	}
    
	public void drawTxtCtrField(String zM, int zX, int zY)
	{
	    zX=zX-(int)(textWidth(zM)/2);
	    stroke(BR, BG, BB);
	    fill(BR, BG, BB);
	    rect(zX, zY, textWidth(zM), 15);
	    fill(TR, TG, TB);
	    text(zM, zX, zY+12);
	}
    
	public void drawTxtField(String zM, int zX, int zY)
	{
	    stroke(242, 242, 242);
	    fill(BR, BG, BB);
	    rect(zX, zY, textWidth(zM)+2, 14);
	    fill(TR, TG, TB);
	    text(zM, zX+4, zY+12);
	}
	
	public void drawTxMsg()
	{
		if (msgTx.length()>27) 
		{
			msgTx=msgTx.substring(0, 23)+"...";
		}
	    if (usbEn)
	    {
	    	TR = 255;
	    	TG = 000;
	    	TB = 000;
	    }	
	    else 
	    {
	    	TR = 30;
	    	TG = 30;
	    	TB = 30;
	    }
	    
		drawTxtField(msgTx, 486, 697);
		noFill();
		if (usbEn)
		{
		    if (usbOnCnt >= 10)
		    {
				stroke(255, 80, 80);
				strokeWeight(4);
		  	    rect(477, 689, 206, 30);
		    }
		}	
		else
		{
			stroke(80, 255, 80);
			strokeWeight(3);
  	  	    rect(477, 689, 206, 30);
		}
	    TR = 0;
	    TG = 0;
	    TB = 0;
	}
	
	public void drawTxtNF(String zM, int zX, int zY)
	{    
	    fill(TR, TG, TB);
	    text(zM, zX+4, zY+12);
	}
	
	public void drawTxRxTime()
	{
		if (Tx_t1 > 999) 
		{ 
			Tx_t1=999;
		}
	    TB = 0; 
		drawTxtField(str(Tx_t1), 718, 696);
	}
	
	public void drawUsbLamp()
	{
	    strokeWeight(1);
	    if (usbLen > 0)
	    {
	    	stroke(255, 80, 80);
	    	fill(255, 80, 80); 
	    }
	    else if (RxB > 0)
	    {
	  	  stroke(80, 255, 80);
	      fill(80, 255, 80); 
	    }
	    else
	    {
	      stroke(255, 255, 255);
	      fill(255, 255, 255); 
	    }
	    rect(698, 695, 10, 18);
	}	


	public void drawWalkAngles()
	{
	    //Draw Trajectory 2 Angles
	    BR = 220;  //Light blue
	    BG = 230;
	    BB = 242;
	    TR = 0;
	    TG = 0;
	    TB = 255;
	    int zY0 = 410;
	    drawTxtCtrField(str(T2maxAngLft)+"°", 128, zY0);  //T2 left max
	    drawTxtCtrField(str(T2minAngLft)+"°", 298, zY0);  //T2 left min
	    drawTxtCtrField(str(T2maxAngRht)+"°", 591, zY0);  //T2 right max
	    drawTxtCtrField(str(T2minAngRht)+"°", 762, zY0);  //T2 right min
	    
	    //Trajectory 1 Angles 
	    zY0 = 477;                         
	    drawTxtCtrField(str(T1maxAngLft)+"°", 128, zY0);  //T1 left max
	    drawTxtCtrField(str(WalkLift), 298, zY0);   //left walk lift
	    drawTxtCtrField(str(T1maxAngRht)+"°", 591, zY0);  //T1 right max
	    
	    //Draw calculated values 
	    BR = 191;   //Light Gray 
	    BG = 191;
	    BB = 191;
	    TR = 0;
	    TG = 0;
	    TB = 0;
	    zY0 = 443;
	    drawTxtCtrField(str(CalcNomStepsLft), 128, zY0);    //Calc left steps
	    drawTxtCtrField(str(T2midAngLft), 298, zY0);  //T2 left mid
	    drawTxtCtrField(str(CalcNomStepsRht), 591, zY0);     //Calc Right steps
	    drawTxtCtrField(str(T2midAngRht), 762, zY0);  //T2 right mid
	    zY0 = 477;  
	    drawTxtCtrField(str(WalkLift), 762, zY0);     //Right Walk Lift
	    zY0 = 509; 
	    drawTxtCtrField(str(CalcMaxHgtLft), 128, zY0);  //Lft T1 Calc CM
	    drawTxtCtrField(str(CalcMaxHgtRht), 591, zY0);  //Rht T1 Calc CM
	    
	    //Display Global Data 
	    BR = 255;
	    BG = 255;
	    BB = 255;
	    zY0 = 460;
	    drawTxtCtrField(str(Speed), 412, zY0);
	}
    
	int HelpRowPnt;	
	
	public void drawWalkLegs()
	{
		int zAPnt; 
		
		if (HelpRowPnt < 0)
		{
			zAPnt = (rowPnt * rowWidth);
		}
		else 
		{
			zAPnt = (HelpRowPnt * rowWidth);
			HelpRowPnt = -1;
		}
	    float zAng = 0;
	    float zRad = 0;
	    float zSL = 30;
	    float zUL = 67;
	    float zLL = 93;
		
	    if (ArrayVal[zAPnt] < 0) return;
	    
	    stroke(190, 190, 190);
	    line(230, GndY, 560, GndY);
	    
	    GndYM = 0; 

	    DX0 = 285;  //Left center
	    DY0 = 112; 
		if (AngField != 2)
		{ stroke(50, 50, 140);
		  fill(50, 50, 140);
		}
		else
		{ stroke(140, 160, 255);
		  fill(140, 160, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+2]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
    
	    DX0 = 285; //Left Base
	    DY0 = 184;
	    if (AngField != 1)
		{ stroke(0, 90, 00);
		  fill(0, 90, 00);
		}
		else
		{ stroke(0, 255 ,0);
		  fill(0, 255 ,0);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+1]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
	    line(DX0, DY0, DX1, DY1);
	    line(DX0-8, DY0, DX1-4, DY1);
	    line(DX0+8, DY0, DX1+4, DY1);
    
	    DY1 = DY1+8;
	    if (AngField != 0)
		{ stroke(90, 0, 00);
		  fill(90, 0 ,0);
		}
		else
		{ stroke(255, 0 ,0);
		  fill(255,0,0);
		}
	    strokeWeight(1);
		circle(DX1, DY1, 24);
	 
	    HX0 = DX1;
	    HY0 = DY1;
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(30, 30, 30);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    if (DY0 > GndYM) GndYM = DY0;
	    
	    
 	    DX0 = 338; //Center
 	    DY0 = 112;
		if (AngField != 5)
		{ stroke(120, 120, 210);
		  fill(120, 120, 210);
		}
		else
		{ stroke(190, 190, 255);
		  fill(190, 190, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+5]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
 	    DX0 = 338;    //Right Base
 	    DY0 = 184;
		if (AngField != 4)
		{ stroke(0, 160, 00);
		  fill(0, 160, 00);
		}
		else
		{ stroke(0, 255, 0);
		  fill(0, 255, 0);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+4]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
	    line(DX0, DY0, DX1, DY1);
	    line(DX0-8, DY0, DX1-4, DY1);
	    line(DX0+8, DY0, DX1+4, DY1);
	    
	    
	    DY1 = DY1+8;
	    if (AngField != 3)
		{ stroke(160, 0, 00);
		  fill(160, 0 ,0);
		}
		else
		{ stroke(255, 0 ,0);
		  fill(255,0,0);
		}
	    strokeWeight(1);
		circle(DX1, DY1, 24);
	    HX1 = DX1;
	    HY1 = DY1;
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt+3]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(110, 110, 110);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    if (DY0 > GndYM) GndYM = DY0;
	    
	    
 	    DX0 = 476; //Left Center
 	    DY0 = 112;
		if (AngField != 8)
		{ stroke(50, 50, 140);
		  fill(50, 50, 140);
		}
		else
		{ stroke(140, 160, 255);
		  fill(140, 160, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+8]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
 	    DX0 = 476;    //Left Base
 	    DY0 = 184;
		if (AngField != 7)
		{ stroke(0, 90, 00);
		  fill(0, 90, 00);
		}
		else
		{ stroke(0, 255, 0);
		  fill(0, 255, 0);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+7]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
	    line(DX0, DY0, DX1, DY1);
	    line(DX0-8, DY0, DX1-4, DY1);
	    line(DX0+8, DY0, DX1+4, DY1);
	    
	    DY1 = DY1+8;
	    if (AngField != 6)
		{ stroke(90, 0, 00);
		  fill(90, 0 ,0);
		}
		else
		{ stroke(255, 0 ,0);
		  fill(255,0,0);
		}
	    strokeWeight(1);
		circle(DX1, DY1, 24);
	    HX2 = DX1;
	    HY2 = DY1;
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt+6]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(30, 30, 30);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    if (DY0 > GndYM) GndYM = DY0;

 	    DX0 = 529; //Right Center
 	    DY0 = 112;
	    if (AngField != 11)
		{ stroke(120, 120, 210);
		  fill(120, 120, 210);
		}
		else
		{ stroke(190, 190, 255);
		  fill(190, 190, 255);
		}
	    strokeWeight(1);
		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+11]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zSL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zSL*sin(zRad));
	    strokeWeight(10);
	    line(DX0, DY0, DX1, DY1);
	    
 	    DX0 = 529;    //Right Base
 	    DY0 = 184;
 		if (AngField != 10)
 		{ stroke(0, 160, 00);
 		  fill(0, 160, 00);
 		}
 		else
 		{ stroke(0, 255, 0);
 		  fill(0, 255, 0);
 		}
	    strokeWeight(1);
 		circle(DX0, DY0, 26);
	    zAng = getAngVal(ArrayVal[zAPnt+10]); 
	    zRad = zAng/57.2958f;
	    DX1 = DX0+PApplet.parseInt(zUL*cos(zRad));
	    DY1 = DY0+PApplet.parseInt(zUL*sin(zRad));
	    strokeWeight(8);
 	    line(DX0, DY0, DX1, DY1);
 	    line(DX0-8, DY0, DX1-4, DY1);
 	    line(DX0+8, DY0, DX1+4, DY1);
	    
	    
	    DY1 = DY1+8;
 	    if (AngField != 9)
 		{ stroke(160, 0, 00);
 		  fill(160, 0 ,0);
 		}
 		else
 		{ stroke(255, 0 ,0);
 		  fill(255,0,0);
 		}
	    strokeWeight(1);
 		circle(DX1, DY1, 24);
	    HX3 = DX1;
	    HY3 = DY1;
	    zAng = (zAng+180)-getAngVal(ArrayVal[zAPnt+9]);
	    zRad = zAng/57.2958f;
	    DX0 = DX1+PApplet.parseInt(zLL*cos(zRad));
	    DY0 = DY1+PApplet.parseInt(zLL*sin(zRad));
	    strokeWeight(10);
	    line(DX1, DY1, DX0, DY0);
	    fill(110, 110, 110);
	    strokeWeight(1);
		circle(DX0, DY0, 24);
	    if (DY0 > GndYM) GndYM = DY0;
	}

    
    public void adjustField(int zFieldTgt)
	{
	    FieldTgt = zFieldTgt;

	    // On the first drag step, load the start value and limits of the target field
	    if (sliderDwn < 1)
	    {
		    switch (FieldTgt)
		    {
		    case 0: 
		    	{ FieldVal = T1maxAngLft;	//Trajectory 1 Left Max
		    	  FldLL = 0;
		    	  FldUL = 160;
		          break;
		    	}
		    case 1:  
		    	{ FieldVal = T1maxAngRht; 	//Trajectory 1 Righ Max
		    	  FldLL = 0;
		    	  FldUL = 160;
		          break;
		    	}
		    case 2:
		    	{ FieldVal = T2maxAngLft; 	//Trajectory 2 Left Max 
		    	  FldLL = 10;               //degrees
		    	  FldUL = 140;              //degrees
		          break;
		    	}
		    case 3: 
			    { FieldVal = T2minAngLft; //Trajectory 2 Left Min
			      FldLL = 0;
			      FldUL = 130;
		          break;
		    	}
		    case 4:
			    { FieldVal = T2maxAngRht; //Trajectory 2 Right Max
			      FldLL = 10;             //degrees
			      FldUL = 140;            //degrees
		          break;
		    	}
		    case 5: 
			    { FieldVal = T2minAngRht;  //Trajectory 2 Right Min
			      FldLL = 0;
			      FldUL = 130;
		          break;
		    	}
		    case 6: 
			    { FieldVal = WalkLift;  //Up Lift Angle
			      FldLL = 10;
			      FldUL = 60;
		          break;
		    	}
			default:
				break;
		    }	   
	    	}
	    int zVal = (FieldVal + ((mX-mXD)/3));
	    if (zVal > FldUL) zVal = FldUL;
	    if (zVal < FldLL) zVal = FldLL; 
	    switch (FieldTgt)
	    {
	    case 0: 
	    	{ T1maxAngLft = zVal;
	    	  calcRideHeights();
	          break;
	    	}
	    case 1:  
	    	{ T1maxAngRht = zVal;
	    	  calcRideHeights();
	          break;
	    	}
	    case 2:
	    	{ T2maxAngLft = zVal;
	    	  calcMidSteps();
	          break;
	    	}
	    case 3: 
		    { T2minAngLft = zVal;
		      calcMidSteps();
	          break;
	    	}
	    case 4:
		    { T2maxAngRht = zVal;
		      calcMidSteps();
	          break;
	    	}
	    case 5: 
		    { T2minAngRht = zVal;
		      calcMidSteps();
	          break;
	    	}
	    case 6: 
		    { WalkLift = zVal;
	          break;
	    	}
		default:
			break;
	    }
	    
	    checkDepFields(); 
	    rateFlag = true;
	    drawFlag = 1;
	    sliderDwn = 1;
	}


    public void adjustLinkVal(int zT)
    {
    	AngVal[zT] = getAngVal(AngVal[zT]) + AngDif;
		if (AngVal[zT] < AngVLL[zT])
		{
			AngVal[zT] = AngVLL[zT];
		}
		else if (AngVal[zT] > AngVUL[zT])
		{
			AngVal[zT] = AngVUL[zT];
		}
		ArrayVal[(rowPnt * rowWidth) + zT] = AngVal[zT];
		setSliderX();
		
		msgTx = msgTx + ("ST")+str(Ch[zT])+(".")+("SA")+str(AngVal[zT])+".";  	
    }    
    

    public int Calc_AngLA(int zAng2, float zR_RH)
    {
    	float zUB = zAng2;
    	float zUH = 75.22f * sin(zUB/57.2958f) ;
    	float zLHT = zR_RH - zUH;
    	float zLB = 90-(degrees(asin(zLHT/103.5f)));
    	float zLA = ((90+zUB)-zLB);
    	return (int)zLA;
	}
    	
    
	public void calcMidSteps()
	{  	
		T2midAngLft = T2minAngLft + ((T2maxAngLft - T2minAngLft) / 2);  
		T2midAngRht = T2minAngRht + ((T2maxAngRht - T2minAngRht) / 2);  
		CalcNomStepsLft = T2maxAngLft - T2minAngLft + 1;
		CalcNomStepsRht = T2maxAngRht - T2minAngRht + 1;
	}
	
	int drawFlag;
	boolean rateFlag;
	int HelpOFF;
  		
	// For each column, values >= 400 mark interpolated cells; they are refilled
	// linearly between the fixed angles before and after them, weighted by row times.
	public void calcRates()
    {
	HelpOFF++;   
    rateFlag = false;    
    int zFA = 0;
    int zSA = 0;
    int zSR = 0;
    int zAng;
    int zC, zP, zR, zI, zIT, zN, zIC, zRN;
    int zS;
         
    for (zC = 0;zC<rowWidth-1;zC++)
    {
      zI = 0;
      zIT = 0;
      
      zS = 0; 
      for (zP = 0; zP<rowNum;zP++) 
      {
        zR = (zP * rowWidth);
        
        if (ArrayVal[zR] >= 0) 
        {   
          switch (zS)
          {
          case 0:
      	    {
              if (ArrayVal[zR+zC] >= 400)
                ArrayVal[zR+zC] = ArrayVal[zR+zC]-400;
              zSA = getAngVal(ArrayVal[zR+zC]);
              zS++;
          	  break;
      	    }
          case 1: 
      	    {  
              if (ArrayVal[zR+zC] >= 400)
              {
               	zSR = zP;
               	zIT = ArrayVal[zR+rowWidth-1];
               	while (zIT > 200)
               	  zIT = zIT - 200;
                zI = zIT;
                zS++;
              }
              else
                zSA = getAngVal(ArrayVal[zR+zC]);
          	  break;
      	    }
          case 2: 
      	    { 
              if (ArrayVal[zR+zC] >= 400)
              {
                zIT = ArrayVal[zR+rowWidth-1];
                while (zIT > 200)
                	zIT = zIT - 200;
                zI = zI + zIT;  
              }
              else
              {
                zIT = ArrayVal[zR+rowWidth-1];  //find next rate time
                while (zIT > 200)
                  zIT = zIT - 200;
                zI = zI + zIT;
                
                zIC = 0;
                zFA = getAngVal(ArrayVal[zR+zC]);
                for (zN = zSR; zN<zP;zN++)  //Fill in intra area
                {
                 	zRN = (zN * rowWidth);
                	if (ArrayVal[zRN] >= 0)       		
                	{
                        zIT = ArrayVal[zRN+rowWidth-1];              
                        while (zIT > 200)
                    	  zIT = zIT - 200;
                        zIC = zIC+zIT;
                    
                        zAng = zSA+((zIC * (zFA-zSA))/zI);		
                    
                        ArrayVal[zRN+zC] = 400+zAng;
                  	}
                }
                zI = 0;
                zSA = zFA;
                zSR = zP;
                zS = 1;
              }
          	  break;
      	    }
          default:
            break;

          }  
        }
      }
    }
	HelpOFF--;   
    }
  
}
