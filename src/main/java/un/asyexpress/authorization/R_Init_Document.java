/*
 * Runs on document init to seed fields: it stamps the working date and its year for every
 * operation, sets booleans and choice indices to defaults for a New document, asks the server for
 * startup information on New and Retrieve, and locks all but the DAT segment on Extend. Seeded
 * values are set with tryToSetContent and each is followed by changeOriginalContent on the same
 * field. The operation is chosen by comparing getOperationClassName with the literal names "New",
 * "Retrieve" and "Extend".
 */
package un.asyexpress.authorization;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import so.kernel.core.Data;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.TransactionEvent;

import un.asyexpress.configurator.ExpressConfig;
import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.Rule;

/**
 * Initialisation rule of document
 */
public class R_Init_Document extends Rule {
	
  public void apply(KernelEvent e) {
	  D_expressAuthorization doc = (D_expressAuthorization) e.getSource();

	  // Server date with a local-clock fallback; the year is taken from it, so a date within a
	  // given year sets IDE.REG.YER to that year's number.
	  Date wde = AWTimeUtil.getServerDate();
	  if (wde==null)	wde = Calendar.getInstance().getTime();
	  java.util.Calendar cal = Calendar.getInstance();  
	  cal.setTime(wde);
	  Integer year = new Integer(cal.get(java.util.Calendar.YEAR));

	  doc.ds("PTY").de("WDE").tryToSetContent(wde);
	  doc.ds("PTY").de("WDE").changeOriginalContent();
	  doc.ds("IDE").ds("REG").de("YER").tryToSetContent(year);
	  doc.ds("IDE").ds("REG").de("YER").changeOriginalContent();
	  
	  // Only new documents get false for the three booleans and 0 for the authority choice, type
	  // choice and account type.
	  if(doc.getOperationClassName().equals("New")) {
		  
	      doc.ds("CMP").de("AEO").tryToSetContent(new Boolean(false));
		  doc.ds("CMP").de("AEO").changeOriginalContent();
	      doc.ds("IDE").ds("TYP").de("RENEWAL").tryToSetContent(new Boolean(false));
		  doc.ds("IDE").ds("TYP").de("RENEWAL").changeOriginalContent();
	      doc.ds("IDE").ds("TYP").de("OPEN").tryToSetContent(new Boolean(false));
		  doc.ds("IDE").ds("TYP").de("OPEN").changeOriginalContent();
		  
		  doc.ds("IDE").ds("ADM").de("CHOICE").tryToSetContent(new Integer(0));
		  doc.ds("IDE").ds("ADM").de("CHOICE").changeOriginalContent();
		  doc.ds("IDE").ds("TYP").de("CHOICE").tryToSetContent(new Integer(0));
		  doc.ds("IDE").ds("TYP").de("CHOICE").changeOriginalContent();
		  doc.ds("IDE").ds("ACC").de("TYP").tryToSetContent(new Integer(0));
		  doc.ds("IDE").ds("ACC").de("TYP").changeOriginalContent();
	  }
	  
	  if(doc.getOperationClassName().equals("New") || doc.getOperationClassName().equals("Retrieve")) {
		  // get Authority info from server
		  TransactionEvent te = doc.applyMiddleEvent(C_expressAuthorization.GET_STARTUP_INFO, new DataSet());
		  ExpressConfig config_typ1 = null;
		  DataSet config_typ2 = null;		  
		  Data dataOffice = new Data();
		  String[] value = null;
		  
		  if (te!=null){
			  DataSet result = te.getResult();
			  if (result!=null){
	
				  if (result.de("USR_AUTHORIZED_CUOS")!=null && result.de("USR_AUTHORIZED_CUOS").getContent()!=null){	  
					  // The office list is copied into a String array, wrapped in a Data and
					  // stored in USR_AUTHORIZED_CUOS only when it is non-empty.
					  ArrayList<String> supportedOfficeList = (ArrayList<String>)result.de("USR_AUTHORIZED_CUOS").getContent();
	
					  if (supportedOfficeList!=null && supportedOfficeList.size() > 0) {
						  value = new String[supportedOfficeList.size()];
						  for (int i=0;i<supportedOfficeList.size();i++) {
							  value[i] = supportedOfficeList.get(i);
						  }
					  }
					  // * IMPORTANT * //
					  // * Une situation *SYSTEMATIQUE* de value = null (si le serveur ne renvoie pas les bureaux autorisés) * //
					  // * Une situation *SYSTEMATIQUE* de value.length = 0 (si le serveur ne renvoie pas les bureaux autorisés) * //
					  // * //
					  if (value!=null && value.length > 0) {
						  dataOffice.tryToSetContent(value);
						  doc.de("USR_AUTHORIZED_CUOS").tryToSetContent(dataOffice);
					  }
				  }
	
	
				  // CONFIG_TYP_1 takes precedence; CONFIG_TYP_2 is read only when type 1 is
				  // absent, so at most one of the two fields is filled.
				  if (result.de("CONFIG_TYP_1")!=null && result.de("CONFIG_TYP_1").getContent()!=null){	  
					  config_typ1 = (ExpressConfig)result.de("CONFIG_TYP_1").getContent();
					  doc.de("CONFIG_TYP_1").tryToSetContent(config_typ1);
				  }
				  else
				  {
					  if (result.de("CONFIG_TYP_2")!=null && result.de("CONFIG_TYP_2").getContent()!=null){	  
						  config_typ2 = (DataSet)result.de("CONFIG_TYP_2").getContent();
						  doc.de("CONFIG_TYP_2").tryToSetContent(config_typ2);
					  }
				  }
	
			  }
		  }
		  
	  }
	  
	  // The whole document is disabled first and DAT re-enabled afterwards, so the validity dates
	  // are the only part left editable when extending.
	  if(doc.getOperationClassName().equals("Extend")) {
		  // seul le segment DAT reste modifiable
		  doc.setEnabled(false);
		  doc.ds("DAT").setEnabled(true);
	  }
		  
  }
}
