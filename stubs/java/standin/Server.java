/*
 * Answers middle events for two document kinds from local data: the tariff check looks up the
 * UN_TAR_TAB table through Tables, and startup info reads the user.offices setting and the
 * serialized configuration file. Every other event, and any exception, comes back as the
 * TransactionEvent's error. save checks mandatory fields, numbers documents from an in-memory
 * counter that starts again at 1 in each run, and for a configurator serializes an ExpressConfig
 * built by reflection to the same file that startup info reads.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.NumberedList;
import so.kernel.core.TransactionEvent;

import un.asyexpress.authorization.C_expressAuthorization;
import un.asyexpress.authorization.D_expressAuthorization;
import un.asyexpress.authorization.E_expressAuthorization;
import un.asyexpress.configurator.D_expressConfigurator;
import un.asyexpress.configurator.E_expressConfigurator;
import un.asyexpress.configurator.ExpressConfig;
import un.asyexpress.expressDeclaration.C_expressDeclaration;
import un.asyexpress.expressDeclaration.D_expressDeclaration;
import un.asyexpress.expressDeclaration.E_expressDeclaration;
import un.asyref.sharedUtils.AWTimeUtil;
import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.KDocument;

/**
 * Stand-in of the host's server: the answers to the documents' middle events, and the save.
 */
public final class Server {

    private static int lastInstanceId;

    private Server() {
    }

    public static TransactionEvent applyMiddleEvent(KDocument doc, int event, DataSet source) {
        try {
            if (doc instanceof D_expressDeclaration && event == C_expressDeclaration.CHK_TAR) {
                return new TransactionEvent(checkTariff(source), null);
            }
            if (doc instanceof D_expressAuthorization && event == C_expressAuthorization.GET_STARTUP_INFO) {
                return new TransactionEvent(startupInfo(), null);
            }
            return new TransactionEvent(null, new UnsupportedOperationException("The server has no answer to " + eventName(event)));
        } catch (Exception e) {
            return new TransactionEvent(null, e);
        }
    }

    /**
     * The UN_TAR_TAB line of HS6_COD, TAR_PR1 and TAR_PR2 (null: any) gives DSC and UM1; no such
     * line gives a result without DSC.
     */
    private static DataSet checkTariff(DataSet source) {
        String hs6 = source.de("HS6_COD").getString("");
        String precision1 = source.de("TAR_PR1").getString("");
        String precision2 = source.de("TAR_PR2").getContentString();
        DataSet result = new DataSet();
        for (Map<String, String> line : Tables.rows("UN_TAR_TAB")) {
            if (hs6.equals(line.get("HS6_COD")) && precision1.equals(line.get("TAR_PR1"))
                    && (precision2 == null || precision2.equals(line.get("TAR_PR2")))) {
                result.add("DSC").tryToSetContent(line.get("DSC"));
                result.add("UM1").tryToSetContent(line.get("UM1"));
                break;
            }
        }
        return result;
    }

    /** The signed-in user's offices, and the saved express configuration when there is one. */
    private static DataSet startupInfo() throws Exception {
        DataSet result = new DataSet();
        ArrayList<String> offices = new ArrayList<>();
        String setting = GlobalConfigUtilities.getProperty("user.offices");
        if (setting != null) {
            for (String office : setting.split(",")) {
                offices.add(office.trim());
            }
        }
        result.add("USR_AUTHORIZED_CUOS").tryToSetContent(offices);
        File file = new File(ExpressConfig.getExpressConfiglocation());
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                result.add("CONFIG_TYP_1").tryToSetContent(in.readObject());
            }
        }
        return result;
    }

    private static String eventName(int event) {
        String name = E_expressDeclaration.getMiddleEventName(event);
        if (name == null) {
            name = E_expressAuthorization.getMiddleEventName(event);
        }
        if (name == null) {
            name = E_expressConfigurator.getMiddleEventName(event);
        }
        return name == null ? "event " + event : name;
    }

    /**
     * Refused while a mandatory field is empty or blank; else the document gets the next
     * INSTANCE_ID, unless it has one, and an express configurator is written as the express
     * configuration.
     */
    public static synchronized boolean save(KDocument doc) throws Exception {
        boolean complete = true;
        for (DataField field : doc.getMandatoryFields()) {
            if (field.getString("").trim().isEmpty()) {
                String name = field.getHumanName() == null || field.getHumanName().isEmpty() ? field.getPath() : field.getHumanName();
                doc.addError(field, name + " is mandatory");
                complete = false;
            }
        }
        if (!complete) {
            return false;
        }
        ExpressConfig config = doc instanceof D_expressConfigurator ? expressConfig(doc) : null;
        DataField id = doc.de("INSTANCE_ID");
        if (id.getContent() == null) {
            id.tryToSetContent(++lastInstanceId);
        }
        if (config != null) {
            File file = new File(ExpressConfig.getExpressConfiglocation());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(config);
            }
        }
        return true;
    }

    /**
     * Each CHECKS field goes into the property of the same name, the filled rows of each numbered
     * list into the list property of its name (OFFICES into offices), appliedDate the server date.
     */
    private static ExpressConfig expressConfig(KDocument doc) throws Exception {
        ExpressConfig config = new ExpressConfig();
        for (DataField field : doc.ds("CHECKS").fields()) {
            Method setter = setter("set" + field.getName());
            Class<?> type = setter.getParameterTypes()[0];
            Object value = field.getContent();
            if (value != null && !type.isInstance(value)) {
                String text = value.toString().trim();
                // A value that is not of the setter's parameter type is parsed from its trimmed
                // text, as a Boolean when the setter takes Boolean and as an Integer otherwise, so
                // "true" gives Boolean.TRUE and "12" gives 12.
                value = type == Boolean.class ? Boolean.valueOf(text) : Integer.valueOf(text);
            }
            setter.invoke(config, value);
        }
        for (DataSet segment : doc.segments()) {
            if (segment instanceof NumberedList) {
                List<DataSet> rows = new ArrayList<>();
                for (KNumberedSubDocument row : ((NumberedList) segment).getRows()) {
                    if (!row.isEmpty()) {
                        rows.add(row);
                    }
                }
                String name = segment.getName();
                setter("set" + name.charAt(0) + name.substring(1).toLowerCase()).invoke(config, rows);
            }
        }
        config.setAppliedDate(AWTimeUtil.getServerDate());
        return config;
    }

    private static Method setter(String name) throws NoSuchMethodException {
        for (Method method : ExpressConfig.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                return method;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
