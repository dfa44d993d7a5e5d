/*
 * Sustituto del servidor SQL Server y de su controlador JDBC, que no se tienen aquí.
 * Lleva el nombre que carga Agente, acepta las URL jdbc:microsoft:sqlserver: y pasa la
 * conexión a una base de datos H2 embebida, un fichero en el directorio de trabajo con el
 * nombre del DatabaseName de la URL, que crea sus tablas con sudokus.sql.
 */
package com.microsoft.jdbc.sqlserver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SQLServerDriver implements Driver {

	static {
		try {
			DriverManager.registerDriver(new SQLServerDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String nombre = url.substring(url.indexOf("DatabaseName=") + "DatabaseName=".length()).split(";")[0];
		return new org.h2.Driver().connect("jdbc:h2:./" + nombre + ";INIT=RUNSCRIPT FROM 'classpath:sudokus.sql'", info);
	}

	public boolean acceptsURL(String url) {
		return url.startsWith("jdbc:microsoft:sqlserver:");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

}
