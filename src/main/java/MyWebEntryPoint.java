import QappCore.Evento;
import QappCore.UrlToken;
import QappCore.Utente;
import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletContext;

public final class MyWebEntryPoint extends com.progamma.is.WebEntryPoint {

	@Override
	public com.progamma.is.WebEntryPoint CreateWEP() {
		return new MyWebEntryPoint(Parent());
	}

	public void InitPanelGlbFlags() {
		super.GlbPanelFlags = 40960;

		if (MyParamsObj().PanelsUseTab.equals("YES"))
			super.GlbPanelFlags |= 0x4000;

		if (MyParamsObj().PanelsSortAlways.equals("YES"))
			super.GlbPanelFlags |= 0x1000;
		
		if (MyParamsObj().PanelNewInsertMode.equals("YES"))
			super.GlbPanelFlags |= 0x200;

		if (MyParamsObj().PanelFreezeWhenHidden.equals("YES"))
			super.GlbPanelFlags |= 0x100;
		

		iWelcomeURL = "qhelp_eng.htm";
		iLogoffURL = "http://www.progamma.com";
		
		set_Image("");

		// Colors are given as RRGGBB and stored with red and blue swapped (BGR)
		try {
		    iAccentColor = Integer.parseInt("0081C2", 16);
		    iAccentColor = ((iAccentColor&0xff0000)>>16)+(iAccentColor&0xff00)+((iAccentColor&0xff)<<16);
		    iSecondaryColor = Integer.parseInt("32DB64", 16);
		    iSecondaryColor = ((iSecondaryColor&0xff0000)>>16)+(iSecondaryColor&0xff00)+((iSecondaryColor&0xff)<<16);
	    	iDangerColor = Integer.parseInt("F53D3D", 16);
	    	iDangerColor = ((iDangerColor&0xff0000)>>16)+(iDangerColor&0xff00)+((iDangerColor&0xff)<<16);
	    	iLightColor = Integer.parseInt("F4F4F4", 16);
	    	iLightColor = ((iLightColor&0xff0000)>>16)+(iLightColor&0xff00)+((iLightColor&0xff)<<16);
	    	iDarkColor = Integer.parseInt("222222", 16);
	    	iDarkColor = ((iDarkColor&0xff0000)>>16)+(iDarkColor&0xff00)+((iDarkColor&0xff)<<16);
	    	iBrightColor = Integer.parseInt("FFC125", 16);
	    	iBrightColor = ((iBrightColor&0xff0000)>>16)+(iBrightColor&0xff00)+((iBrightColor&0xff)<<16);
	    	iVibrantColor = Integer.parseInt("663399", 16);
	    	iVibrantColor = ((iVibrantColor&0xff0000)>>16)+(iVibrantColor&0xff00)+((iVibrantColor&0xff)<<16);
	    }catch(Exception e){} ;

	}
	
	boolean PreDesktopRendered = true;
	public MyWebEntryPoint MainFrm = this;
	
	public QualibusDB QualibusDBObject;
	public CheckloginDB CheckloginDBObject;
	public CustomQualibus CustomQualibusObject;
	public QappAnalytics QappAnalyticsObject;
	public QappCore.MyWebEntryPoint QappCoreObject = null;
	public NESToolbox.MyWebEntryPoint NESToolboxObject = null;
		
	public MenuManager MENUMANAGER = null;
	public EventoWizardManager EVENWIZAMANA = null;
	
	public UrlToken URLTOKEN = null;		

	public IDVariant STAEVEWIAFLO = new IDVariant(0,1);   
	public IDVariant SHOCOPURLFOR = new IDVariant(0,1);   
	public IDVariant REDIRECTURL = new IDVariant(0,5);   
	
	public Evento EVENTO = null;;
	public Utente ATTCALUTETES = null;;

	public void SetParent(ServletContext parent) {
		super.set_Parent(parent);
 	    IMDB.Reset();

	}
	
}
