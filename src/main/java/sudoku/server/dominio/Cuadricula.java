package sudoku.server.dominio;

/**
 * Cada cuadrícula está compuesta por 9 números, en 3 filas de 3 columnas.
 * 
 * El 0 representa una casilla vacía.
 */
public class Cuadricula {

	/**
	 * Indexes run 0 to 2; numero must be 0 to 9 so each cell prints as one character.
	 */
	protected byte numeros[][] = new byte[3][3];

	/**
	 * @param fila
	 * @param columna
	 * @param numero 0 para vaciar la casilla
	 */
	public void colocar(byte fila, byte columna, byte numero){
		numeros[fila][columna] = numero;
	}

	/**
	 * @return String de 9 caracteres, fila a fila, con ' ' en las casillas vacías
	 */
	public String toString(){
		String result = "";
		for(int fila=0;fila<3;fila++){
			for(int columna=0;columna<3;columna++){
				if (numeros[fila][columna]==0){
					result += " ";
				}else{
					result += numeros[fila][columna];
				}
			}
		}
		return result;
	}

}
